/*
 * Payment handler. execute does nothing itself. When an activity result arrives, only RESULT_OK
 * sends success to the page callback; other result codes send nothing.
 */
package extra.i.component.web.protocol.impl;

import android.app.Activity;
import android.content.Intent;

import extra.i.component.web.WebInterface;
import extra.i.component.web.bean.WebResult;
import extra.i.component.web.protocol.BaseProtocolInstance;
import extra.i.component.web.protocol.IActivityResult;
import extra.i.component.web.protocol.param.PayParam;

/**
 * 功能：h5支付
 */
public class PayExecute extends BaseProtocolInstance<PayParam> implements IActivityResult {

    @Override
    public WebResult execute(WebInterface webInterface, PayParam payParam) {
        return null;
    }

    @Override
    public void onActivityResult(WebInterface webInterface, int resultCode, Intent data) {
        // 支付成功
        if (resultCode == Activity.RESULT_OK) {
            // The result intent is not read, so only the result code decides the response.
            respond(webInterface, "success");
        }

    }
}
