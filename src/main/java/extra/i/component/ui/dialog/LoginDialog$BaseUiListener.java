/*
 * Base callback for a login SDK request. onComplete rejects a null response or an empty JSON
 * object with a toast and passes any other reply to onResult, which does nothing here and can be
 * overridden by subclasses. Errors are printed and a cancel is ignored.
 */
package extra.i.component.ui.dialog;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import extra.i.component.helper.ToastHelper;

import org.json.JSONObject;

class LoginDialog$BaseUiListener implements IUiListener {
    final  LoginDialog dialog;

    LoginDialog$BaseUiListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    public void onComplete(Object response) {
        if(null == response) {
            ToastHelper.showToast("返回为空,登录失败");
        } else {
            // Assumes the response is a JSONObject, and one with length 0 is handled like null.
            JSONObject jsonResponse = (JSONObject)response;
            if(null != jsonResponse && jsonResponse.length() == 0) {
                ToastHelper.showToast("返回为空,登录失败");
            } else {
                System.out.println("resp: received");
                this.onResult((JSONObject)response);
            }
        }
    }

    protected void onResult(JSONObject o) {
    }

    public void onError(UiError e) {
        System.out.println("onError: " + e.errorDetail);
    }

    public void onCancel() {
    }
}
