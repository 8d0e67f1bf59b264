/*
 * Hides the close button of the hosting page when the page asks, but only when the host activity
 * is a WebViewActivity. For any other host the request is silently ignored, and no response is
 * sent.
 */
package extra.i.component.web.protocol.impl;

import android.support.v4.app.FragmentActivity;

import extra.i.component.web.WebInterface;
import extra.i.component.web.bean.WebResult;
import extra.i.component.web.protocol.BaseProtocolInstance;
import extra.i.shiju.common.activity.WebViewActivity;

/**
 * 功能：H5控制隐藏关闭按钮
 */
public class HideCloseButtonExecute extends BaseProtocolInstance {

    @Override
    public WebResult execute(WebInterface webInterface, Object o) {
        FragmentActivity activity = webInterface.getActivity3();
        if (activity instanceof WebViewActivity)
            ((WebViewActivity) activity).hideClose();
        return null;
    }
}
