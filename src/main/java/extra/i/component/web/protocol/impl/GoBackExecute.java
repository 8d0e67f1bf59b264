/*
 * Steps back in the web view history when possible. When the history is empty, it finishes the
 * host activity, but only if that activity is a WebViewActivity.
 */
package extra.i.component.web.protocol.impl;

import android.webkit.WebView;

import extra.i.component.web.WebInterface;
import extra.i.component.web.bean.WebResult;
import extra.i.component.web.protocol.BaseProtocolInstance;
import extra.i.shiju.common.activity.WebViewActivity;

/**
 * @功能:H5返回功能
 */
public class GoBackExecute extends BaseProtocolInstance {


    @Override
    public WebResult execute(WebInterface webInterface, Object o) {
        WebView webView = webInterface.getWebView();
        // Otherwise nothing happens; for example, when the host is another activity type, the page
        // stays where it is.
        if (webView.canGoBack()) {
            webView.goBack();
        } else if (webInterface.getActivity3() instanceof WebViewActivity) {
            ((WebViewActivity) webInterface.getActivity3()).finish();
        }
        return null;
    }


}
