/*
 * Opens the pay-password screen for the page. The reply goes out later through respond, from
 * onActivityResult, once that screen finishes.
 */
package extra.i.component.web.protocol.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import extra.i.component.web.WebInterface;
import extra.i.component.web.bean.WebResult;
import extra.i.component.web.protocol.BaseProtocolInstance;
import extra.i.component.web.protocol.IActivityResult;
import extra.i.component.web.protocol.param.BaseParam;
import extra.i.shiju.account.activity.PayPasswordSetActivity;

/**
 * 功能：h5设置支付密码
 */
public class SetPayPasswordExecute extends BaseProtocolInstance<BaseParam> implements IActivityResult {
    @Override
    public WebResult execute(WebInterface webInterface, BaseParam baseParam) {
        Context fragmentActivity = webInterface.getActivity3();
        startActivityWithCode(webInterface, new Intent(fragmentActivity, PayPasswordSetActivity.class));
        // Returns null because the answer is sent after the launched screen returns.
        return null;
    }

    @Override
    public void onActivityResult(WebInterface webInterface, int resultCode, Intent data) {
        // Any code other than RESULT_OK, including a plain back press, is answered with "cancel".
        if (resultCode != Activity.RESULT_OK) {
            respond(webInterface, "cancel");
        } else {
            respond(webInterface, "success");
        }
    }
}
