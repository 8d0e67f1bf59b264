/*
 * Base Tencent SDK listener for the QQ login flow. onComplete rejects null or field-less responses
 * with a toast and passes any other JSON object to the onJsonResult hook, which is empty here and
 * overridden in LoginActivity$3. Errors are only printed, and cancel does nothing.
 */
package extra.i.shiju.account.activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import extra.i.component.helper.ToastHelper;

import org.json.JSONObject;

class LoginActivity$BaseUiListener implements IUiListener {
    final LoginActivity activity;

    LoginActivity$BaseUiListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    protected void onJsonResult(JSONObject jsonObject) {
    }

    @Override
    public void onComplete(Object response) {
        if (response == null) {
            ToastHelper.showToast("返回为空,登录失败");
            return;
        }
        JSONObject jsonResponse = (JSONObject) response;
        // An object with zero fields counts as a failure just like null, so onJsonResult only ever
        // sees non-empty objects.
        if (jsonResponse != null && jsonResponse.length() == 0) {
            ToastHelper.showToast("返回为空,登录失败");
            return;
        }
        // the response carries the access token, so only its size is logged
        System.out.println("resp: " + jsonResponse.length() + " fields");
        onJsonResult((JSONObject) response);
    }

    @Override
    public void onError(UiError uiError) {
        System.out.println("onError: " + uiError.errorDetail);
    }

    @Override
    public void onCancel() {
    }
}
