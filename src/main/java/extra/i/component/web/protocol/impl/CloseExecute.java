/*
 * Closes the activity hosting the web view when the page asks. It ignores any parameter and sends
 * no response.
 */
package extra.i.component.web.protocol.impl;

import extra.i.component.web.WebInterface;
import extra.i.component.web.bean.WebResult;
import extra.i.component.web.protocol.BaseProtocolInstance;

/**
 * 功能:h5关闭页面
 */
public class CloseExecute extends BaseProtocolInstance {

    @Override
    public WebResult execute(WebInterface webInterface, Object o) {
        webInterface.getActivity3().finish();
        return null;
    }
}
