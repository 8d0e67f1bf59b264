/*
 * Handles a pay password check. A null parameter or an empty password sends fail to the page's
 * callback.
 */
package extra.i.component.web.protocol.impl;

import android.text.TextUtils;

import extra.i.component.web.WebInterface;
import extra.i.component.web.bean.WebResult;
import extra.i.component.web.protocol.BaseProtocolInstance;
import extra.i.component.web.protocol.param.CheckpaypwdParam;

/**
 * @功能:检查支付密码
 */
public class CheckpaypwdExecute extends BaseProtocolInstance<CheckpaypwdParam> {

    @Override
    public WebResult execute(WebInterface webInterface, CheckpaypwdParam checkpaypwdInstance) {
        if (checkpaypwdInstance == null) {
            respond(webInterface, "fail");
        } else {
            String pwd = checkpaypwdInstance.getPassword();
            if (TextUtils.isEmpty(pwd)) {
                respond(webInterface, "fail");
                return null;
            }
            // Long.valueOf throws NumberFormatException if the password is not a valid long, for
            // example 12a. A numeric password sends no response from here.
            Long.valueOf(pwd);

        }

        return null;
    }
}
