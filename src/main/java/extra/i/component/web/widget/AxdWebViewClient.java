/*
 * A WebViewClient that shows the progress bar while a page loads, hides it when loading finishes
 * and then calls injectJavascript, which subclasses fill in. Every link the WebView is about to
 * follow is first offered to an optional UrlIntercepter, together with the activity.
 */
package extra.i.component.web.widget;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import extra.i.component.web.WebInterface;

/**
 * 页面加载时显示进度条，加载完注入 js；链接先交给 UrlIntercepter 处理.
 */
public class AxdWebViewClient extends WebViewClient {

    /** 拦截链接，返回 true 表示已处理 */
    public interface UrlIntercepter {
        boolean interceptUrl(FragmentActivity context, String url);
    }

    private final FragmentActivity activity;
    private final ProgressBar progressBar;
    private UrlIntercepter urlIntercepter;

    public AxdWebViewClient(FragmentActivity activity, WebInterface webInterface, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    public void setUrlIntercepter(UrlIntercepter urlIntercepter) {
        this.urlIntercepter = urlIntercepter;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // With no intercepter, or when it answers false, this returns false and the WebView loads
        // the url itself.
        return urlIntercepter != null && urlIntercepter.interceptUrl(activity, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        progressBar.setVisibility(View.GONE);
        // Runs after every finished load, reloads included, so any injection a subclass adds may
        // run more than once per page.
        injectJavascript();
    }

    /** 注入 js，由使用者实现 */
    protected void injectJavascript() {
    }
}
