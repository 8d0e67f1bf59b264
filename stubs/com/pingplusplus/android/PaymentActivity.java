// Stand-in for the Ping++ SDK's com.pingplusplus.android.PaymentActivity (the payment screen Pingpp opens).
// It answers at once with extras pay_result / error_msg / extra_msg: "cancel" unless a test set a result.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        if (Pingpp.testPayResult == null) {
            data.putExtra("pay_result", "cancel");
            data.putExtra("error_msg", "user_cancelled");
        } else {
            data.putExtra("pay_result", Pingpp.testPayResult);
        }
        data.putExtra("extra_msg", "");
        setResult(RESULT_OK, data);
        finish();
    }
}
