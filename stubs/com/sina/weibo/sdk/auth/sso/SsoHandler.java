// Stand-in for the Weibo SDK's com.sina.weibo.sdk.auth.sso.SsoHandler (Weibo sign-in). There is no Weibo app
// here: a sign-in answers that the user cancelled, unless a test gave a Weibo user id with setTestIdentity.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
    // Weibo user id a test lets the sign-in answer with; null means the user cancels.
    static String testUid;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    /** Test-only: the next sign-ins answer with this Weibo user id (digits). Pass null to go back to "user cancelled". */
    public static void setTestIdentity(String uid) {
        testUid = uid;
    }

    public void authorize(WeiboAuthListener listener) {
        if (testUid == null) {
            listener.onCancel();
            return;
        }
        Bundle values = new Bundle();
        values.putString("uid", testUid);
        values.putString("access_token", Long.toHexString(Double.doubleToLongBits(Math.random())));
        values.putString("expires_in", "157679999");
        listener.onComplete(values);
    }

    /** authorize answers straight away, so no sign-in result ever comes back through an activity result. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
