/*
 * Gives the page the user id and sign. If the user is already logged in, they are sent at once;
 * otherwise a login dialog is shown and they are sent from its login callback.
 */
package extra.i.component.web.protocol.impl;

import android.text.TextUtils;

import extra.i.component.helper.UserHelper;
import extra.i.component.listener.LoginListener;
import extra.i.component.ui.dialog.LoginDialog;
import extra.i.component.web.WebInterface;
import extra.i.component.web.bean.WebResult;
import extra.i.component.web.protocol.BaseProtocolInstance;
import extra.i.component.web.protocol.param.BaseParam;
import extra.i.shiju.account.model.User;

/**
 * @功能:登录获取UID与Sign
 */
public class LoginExecute extends BaseProtocolInstance<BaseParam> {


    @Override
    public WebResult execute(final WebInterface webInterface, BaseParam baseParamInstance) {
        if (UserHelper.isLoggedIn()) {
            sendUserInfo(webInterface);
        } else {
            LoginDialog.newBuilder(webInterface.getActivity3()).setListener(new LoginListener() {
                @Override
                public void onLogin(int mode) {
                    sendUserInfo(webInterface);
                }
            }).build();
        }
        return null;
    }

    private void sendUserInfo(WebInterface webInterface) {
        User user = UserHelper.getUser();
        // Null or empty values are replaced by the literal text null, so the callback always gets
        // two strings: user id first, then sign.
        String sign = TextUtils.isEmpty(user.getSign()) ? "null" : user.getSign();
        String userId = TextUtils.isEmpty(user.getUserId()) ? "null" : user.getUserId();
        respond(webInterface, userId, sign);
    }
}
