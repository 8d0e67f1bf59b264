// Stand-in for the QQ Connect SDK's com.tencent.tauth.Tencent (QQ sign-in). There is no QQ app here: a
// sign-in answers that the user cancelled, unless a test gave an identity with setTestIdentity.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    // Identity a test lets QQ answer with; null means the user cancels.
    static String testOpenId;
    static String testNickname;

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    /**
     * Test-only: the next sign-ins answer with this open id, and user info with this nickname.
     * Pass null to go back to the default answer (the user cancelled).
     */
    public static void setTestIdentity(String openId, String nickname) {
        testOpenId = openId;
        testNickname = nickname;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** The answer is handed to the listener from login itself, so a result has nothing left to give. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /**
     * scope is not used, and the listener is called before login returns, while the QQ SDK calls
     * it after QQ answers.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        if (testOpenId == null) {
            listener.onCancel();
            return 0;
        }
        JSONObject answer = new JSONObject();
        try {
            answer.put("openid", testOpenId);
            answer.put("access_token", Long.toHexString(Double.doubleToLongBits(Math.random())));
            answer.put("expires_in", "7776000");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        token.nickname = testNickname;
        listener.onComplete(answer);
        return 0;
    }

    public void logout(Context context) {
        token.setOpenId(null);
        token.setAccessToken(null, "0");
        token.nickname = null;
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public QQToken getQQToken() {
        return token;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }
}
