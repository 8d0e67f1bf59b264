// Stand-in for the QQ Connect SDK's com.tencent.connect.UserInfo (reads the signed-in QQ user's profile).
// The profile is the nickname the sign-in answered with (Tencent.setTestIdentity); without a session it is a cancel.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (!token.isSessionValid()) {
            listener.onCancel();
            return;
        }
        JSONObject profile = new JSONObject();
        try {
            profile.put("nickname", token.nickname);
            profile.put("figureurl", "");
            profile.put("figureurl_qq_2", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // Answered synchronously here; the QQ SDK answers after a network request.
        listener.onComplete(profile);
    }
}
