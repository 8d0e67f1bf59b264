/*
 * Contract a web page host hands to HybridSecheduler, exposing its activity and WebView, a hook
 * for JS call results and a way to start activities for a result.
 */
package extra.i.component.web;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import extra.i.component.web.bean.WebCall;

public interface WebInterface {

    /**
     * 获取当前的Activity
     */
    FragmentActivity getActivity3();

    WebView getWebView();

    /**
     * 处理Js的回调
     */
    boolean handleCall(WebCall call);

    /**
     * 开启新的Activity
     */
    void startActivityForResult(Intent intent, int requestCode);

}
