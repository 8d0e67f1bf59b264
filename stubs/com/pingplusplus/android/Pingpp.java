// Stand-in for the Ping++ SDK's com.pingplusplus.android.Pingpp (pays a charge made by the server). No payment
// channel is reachable here: the payment screen answers "cancel" (not paid) unless a test set a result.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 1;

    // pay_result a test lets the payment screen answer with; null means the user cancelled.
    static String testPayResult;

    /** Test-only: the payment screen answers with this pay_result (e.g. "success"). Pass null for "cancel". */
    public static void setTestPayResult(String payResult) {
        testPayResult = payResult;
    }

    /** Opens the payment screen for the charge; its answer comes back to onActivityResult with REQUEST_CODE_PAYMENT. */
    public static void createPayment(Activity activity, String charge) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_CHARGE, charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
}
