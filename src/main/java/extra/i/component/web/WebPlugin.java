/*
 * Bridge object exposed to page JavaScript. Calls to doExecute go to a HybridSecheduler that
 * parses params as JSON, and activity results are forwarded to the same scheduler.
 */
package extra.i.component.web;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import extra.i.common.helper.ThreadHelper;
import extra.i.component.web.bean.ProtocolBean;
import extra.i.component.web.parser.impl.JsonParser;

public class WebPlugin {

    HybridSecheduler hybridScheduler;

    public WebPlugin(WebInterface webInterface, ProtocolBean[] protocols) {
        hybridScheduler = new HybridSecheduler(webInterface, new JsonParser(), protocols);
    }

    @JavascriptInterface
    public void doExecute(final String title, final String name, final String params, final String cb) {
        // WebView invokes JavascriptInterface methods off the main thread, so execution moves to
        // the main thread before handlers touch the UI. Calls already on the main thread run
        // directly.
        if (ThreadHelper.isMainThread()) {
            hybridScheduler.execute(title, name, params, cb);
        } else {
            ThreadHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    hybridScheduler.execute(title, name, params, cb);
                }
            });
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        hybridScheduler.onActivityResult(requestCode, resultCode, data);
    }

}
