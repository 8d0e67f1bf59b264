/*
 * Sends a URL either to the in-app WebViewActivity or to an action scheduler. URLs that
 * WebUtil.isHttpUrl accepts open in the web view. Other strings are parsed into an action and its
 * parameters, which the scheduler then executes. The scheduler is built once, lazily, from
 * Protocols.navigationProtocols and the JSON parameter parser. Each entry method returns true when
 * it started something, and false for a null URL or one that cannot be parsed.
 */
package extra.i.component.helper;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import extra.i.component.constants.Logs;
import extra.i.component.web.ActionSecheduler;
import extra.i.component.web.Protocols;
import extra.i.component.web.bean.UriBean;
import extra.i.component.web.parser.impl.UrlJsonParamParse;
import extra.i.component.web.util.WebUtil;
import extra.i.shiju.common.activity.WebViewActivity;

public abstract class HttpActionHelper {

    private static ActionSecheduler actionScheduler;

    public static boolean openUrl(FragmentActivity fragmentActivity, String url) {
        // A backType of 0 is passed on as an Intent extra when the URL opens in the web view.
        return handleUrl(fragmentActivity, url, 0);
    }

    /***
     * 以外站方式在WebView中打开http的链接
     */
    public static boolean openOutsite(FragmentActivity fragmentActivity, String url) {
        boolean bool = false;
        if (null != url) {
            Intent intent = new Intent(fragmentActivity, WebViewActivity.class);
            intent.putExtra("url", url);
            // from_type marks the page as an outside site. Unlike handleUrl, no backType is set
            // and no http check is made.
            intent.putExtra("from_type", "outsite");
            fragmentActivity.startActivity(intent);
            bool = true;
        }
        return bool;
    }




    private static boolean handleUrl(FragmentActivity fragmentActivity, String url, int backType) {
        boolean bool = false;

        if (null != url) {
            Logs.defaultsScheduler.log("onAxdEvent url =%s", url);
            if (WebUtil.isHttpUrl(url)) {
                Intent intent = new Intent(fragmentActivity, WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("backType", backType);
                fragmentActivity.startActivity(intent);
                bool = true;
            } else {
                UriBean uriBean = WebUtil.parseUri(url);
                if (null != uriBean) {
                    // Non-http URLs that parse to a UriBean are sent through the shared scheduler.
                    // A null parse result leaves the method returning false.
                    getActionScheduler().execute(fragmentActivity, uriBean.getAction(), uriBean.getParams());
                    bool = true;
                }
            }
        }
        return bool;
    }


    /**
     * This is synchronized so that only one scheduler is created, even when first calls happen at
     * the same time.
     */
    private synchronized static ActionSecheduler getActionScheduler() {
        if (actionScheduler == null) {
            actionScheduler = new ActionSecheduler(Protocols.navigationProtocols, UrlJsonParamParse.getInstance());
        }
        return actionScheduler;
    }


}
