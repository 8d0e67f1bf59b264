/*
 * Handles the Weibo SDK authorization result. On completion it parses the token from the bundle
 * onto the activity, turns a positive uid into the open ID, and starts a Weibo open-ID login. It
 * then either stores a session-valid token or shows a failure toast that includes any returned
 * code. The cancel and exception paths only show toasts.
 */
package extra.i.shiju.account.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

import extra.i.component.helper.ToastHelper;
import extra.i.oldCode.AccessTokenKeeper;
import extra.i.oldCode.Constants;
import extra.i.oldCode.util.StringUtil;
import extra.i.shiju.R;

class LoginActivity$AuthListener implements WeiboAuthListener {
    final LoginActivity activity;

    LoginActivity$AuthListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onComplete(Bundle values) {
        // 从 Bundle 中解析 Token
        this.activity.accessToken = Oauth2AccessToken.parseAccessToken(values);
        this.activity.accessToken.getPhoneNum();
        // The uid string is parsed as a long. A uid of 0 or less skips the login, while a uid of
        // 12345 becomes openId "12345".
        long uid = Long.parseLong(this.activity.accessToken.getUid());
        if (uid > 0) {
            this.activity.platformType = Constants.TYPE_WEIBO;
            this.activity.openId = "" + uid;
            System.out.println("mPlatformType:" + this.activity.platformType + " mOpenId:" + this.activity.openId + " nickName:新浪微博用户");
            if (this.activity.platformType > 0 && StringUtil.isNotEmpty(this.activity.openId)) {
                this.activity.loginWithOpenId(this.activity.openId, this.activity.platformType, "新浪微博用户");
            }
        }
        // This check runs after the login attempt and does not depend on it. A token with a
        // positive uid but an invalid session still triggers the login and then the failure toast.
        if (this.activity.accessToken.isSessionValid()) {
            // 保存 Token
            AccessTokenKeeper.writeAccessToken(this.activity, this.activity.accessToken);
            return;
        }
        // When the code extra is present, it is appended on a new line of the failure message.
        String code = values.getString("code");
        String message = this.activity.getString(R.string.weibosdk_demo_toast_auth_failed);
        if (!TextUtils.isEmpty(code)) {
            message = message + "\nObtained the code: " + code;
        }
        ToastHelper.showToast(message);
    }

    @Override
    public void onCancel() {
        ToastHelper.showToastRes(R.string.weibosdk_demo_toast_auth_canceled);
    }

    @Override
    public void onWeiboException(WeiboException e) {
        ToastHelper.showToast("Auth exception : " + e.getMessage());
    }
}
