/*
 * Handler for a scan request. execute does nothing itself. An activity result is answered to the
 * page callback with cancel for any non-OK code, or with the data string extra on success.
 */
package extra.i.component.web.protocol.impl;

import android.app.Activity;
import android.content.Intent;

import extra.i.component.web.WebInterface;
import extra.i.component.web.bean.WebResult;
import extra.i.component.web.protocol.BaseProtocolInstance;
import extra.i.component.web.protocol.IActivityResult;

/**
 * @功能:H5打开相机
 */
public class ScanExecute extends BaseProtocolInstance implements IActivityResult {

    @Override
    public WebResult execute(WebInterface webInterface, Object o) {
        return null;
    }

    @Override
    public void onActivityResult(WebInterface webInterface, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            respond(webInterface, "cancel");
        } else {

            // A missing data extra gives null, which is passed on to the callback unchanged.
            String scanedStr = data.getStringExtra("data");
            respond(webInterface, scanedStr);
        }
    }
}
