/*
 * Catches web view URLs in the custom scheme and hands them to a HybridSecheduler that parses
 * params with UrlJsonParamParse. A URL that WebUtil.parseUri turns into a UriBean is dispatched by
 * its title, name, params and callback and reported as handled, while null or unparseable URLs
 * return false.
 */
package extra.i.component.web;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import extra.i.component.web.bean.ProtocolBean;
import extra.i.component.web.bean.UriBean;
import extra.i.component.web.parser.impl.UrlJsonParamParse;
import extra.i.component.web.util.WebUtil;
import extra.i.component.web.widget.AxdWebViewClient.UrlIntercepter;

/**
 * 自定义协议(scheme)
 */
public class MyUrlIntercepter implements UrlIntercepter {

    private HybridSecheduler hybridScheduler;

    public MyUrlIntercepter(WebInterface webInterface, ProtocolBean[] protocols) {
        hybridScheduler = new HybridSecheduler(webInterface, UrlJsonParamParse.getInstance(), protocols);
    }

    @Override
    public boolean interceptUrl(FragmentActivity context, String url) {
        if (url != null) {
            UriBean mUri = WebUtil.parseUri(url);
            if (mUri != null) {
                hybridScheduler.execute(mUri.getTitle(), mUri.getName(), mUri.getParams(), mUri.getCallback());
                return true;
            }
        }
        return false;
    }

    /**
     * The host activity or fragment has to call this for activity results to reach the scheduler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        hybridScheduler.onActivityResult(requestCode, resultCode, data);
    }

}
