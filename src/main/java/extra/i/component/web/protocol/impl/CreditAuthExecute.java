/*
 * Handles credit authorization. execute does nothing itself. A later OK activity result is
 * answered to the page's callback with the intent's h5Func string extra.
 */
package extra.i.component.web.protocol.impl;

import android.app.Activity;
import android.content.Intent;

import extra.i.component.web.WebInterface;
import extra.i.component.web.bean.WebResult;
import extra.i.component.web.protocol.BaseProtocolInstance;
import extra.i.component.web.protocol.IActivityResult;
import extra.i.component.web.protocol.param.CertificationParam;

/**
 * 金融人社团认证
 */
public class CreditAuthExecute extends BaseProtocolInstance<CertificationParam> implements IActivityResult {

    @Override
    public WebResult execute(WebInterface webInterface, CertificationParam certificationInstance) {
        return null;
    }

    @Override
    public void onActivityResult(WebInterface webInterface, int resultCode, Intent data) {
        // Any result other than RESULT_OK sends no response, so the page callback is not called on
        // cancel.
        if (resultCode == Activity.RESULT_OK) {
            respond(webInterface, data.getStringExtra("h5Func"));
        }
    }
}
