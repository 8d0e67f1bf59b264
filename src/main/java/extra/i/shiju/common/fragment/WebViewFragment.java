/*
 * Shows web content in a fragment: onViewState sets up the bound web view's user agent,
 * JavaScript, DOM storage, app cache and file access, and forwards downloads and file-chooser
 * callbacks to the injected presenter. Two client subclasses share urlTitles and titleLoaded. The
 * chrome client caches each received title under the page URL, and the view client replays a
 * cached title when a page finishes before any title was reported. Titles reach the host only if
 * it implements OnReceivedTitleListener, which onAttach checks, and handleCall turns a WebCall
 * into script run in the page.
 */
package extra.i.shiju.common.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;

import extra.i.component.base.BaseFragmentWithDelegate;
import extra.i.component.cdi.cmp.FragmentComponent;
import extra.i.component.constants.Logs;
import extra.i.component.helper.SysHelper;
import extra.i.component.web.WebInterface;
import extra.i.component.web.WebPlugin;
import extra.i.component.web.bean.WebCall;
import extra.i.component.web.util.WebUtil;
import extra.i.component.web.widget.AxdWebChromeClient;
import extra.i.component.web.widget.AxdWebView;
import extra.i.component.web.widget.AxdWebViewClient;
import extra.i.shiju.R;
import extra.i.shiju.common.presenter.WebPresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class WebViewFragment extends BaseFragmentWithDelegate implements WebInterface {
    @Bind(R.id.web_view) AxdWebView mWebView;
    @Bind(R.id.progress_bar) ProgressBar mProgressBar;
    /**
     * Set by inject(); downloads and file-chooser callbacks are forwarded to it.
     */
    @Inject WebPresenter webPresenter;
    /**
     * Created in onViewState, so setUrlIntercepter fails with a null reference if called before
     * that.
     */
    private AxdWebViewClient webViewClient ;
    private AxdWebChromeClient chromeClient;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web_view;
    }

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        // The component fills the @Inject fields, webPresenter included.
        fragmentComponent.inject(this);
    }

    // Page titles by URL, so a title can still be reported once the page has finished loading
    Map<String,Object> urlTitles= new HashMap<>();
    /**
     * Becomes true once a title is reported; after that, onPageFinished stops replaying cached
     * titles.
     */
    boolean titleLoaded = false;
    @Override
    public void onViewState(Bundle savedInstanceState) {
        mWebView.setLongClickable(true);
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                webPresenter.downloadFile(url,mimetype);
            }
        });

        WebSettings webSettings = mWebView.getSettings();
        String ua = webSettings.getUserAgentString();
        ua = SysHelper.buildHeaders(ua, false);
        Logs.h5Scheduler.log("ua: %s", ua);
        webSettings.setUserAgentString(ua);
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 10 * 1024 * 1024 = 10,485,760 bytes, a 10 MiB limit.
        webSettings.setAppCacheMaxSize(10 * 1024 * 1024);
        webSettings.setAppCacheEnabled(true);
        // getActivity() is dereferenced here, so the fragment must be attached when this runs.
        webSettings.setAppCachePath(getActivity().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);

        FragmentActivity activity = getActivity();
        chromeClient = new AxdWebChromeClient(mProgressBar,activity){

            @Override
            protected boolean handleJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return mWebView.handleJsPrompt(view,url,message,defaultValue,result);
            }

            @Override
            protected void injectJavascript() {
                mWebView.injectJavascript();
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title is reported first, then cached under view.getUrl() only if that URL is
                // non-null; with no listener, nothing is reported or cached.
                super.onReceivedTitle(view, title);
                if (titleListener != null){
                    titleListener.onTitleReceived(title);
                    String url = view.getUrl();
                    if (url != null) {
                        urlTitles.put(url, title);
                        titleLoaded = true;
                    }
                }
            }
        };

        chromeClient.setOnValueCallBackListener(new AxdWebChromeClient.OnValueCallBackListener() {
            @Override
            public void onFilePathCallback(ValueCallback<Uri[]> filePathCallback) {
                webPresenter.setFilePathCallback(filePathCallback);
            }

            @Override
            public void onUriCallback(ValueCallback<Uri> uri) {
                webPresenter.setUriCallback(uri);
            }
        });

        webViewClient = new AxdWebViewClient(activity,this,mProgressBar){
            @Override
            protected void injectJavascript() {
                mWebView.injectJavascript();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Replays only when nothing was reported yet and this exact URL has a cached
                // title; a URL seen for the first time leaves the listener untouched.
                if (!titleLoaded){
                    if (urlTitles.get(url) != null){
                        String title = urlTitles.get(url).toString();
                        if (titleListener != null){
                            titleListener.onTitleReceived(title);
                        }
                        titleLoaded = true;
                    }
                }
            }
        };
        // The clients are attached only after their overrides and the value callback listener are
        // set up.
        mWebView.setWebChromeClient(chromeClient);
        mWebView.setWebViewClient(webViewClient);
    }


    public void addPlugin(WebPlugin webPlugin){
        // Page script reaches the plugin under the name andJs; as with WebView in general, the
        // name is available from the next page load on.
        mWebView.addJavascriptInterface(webPlugin, "andJs");
    }

    public void setUrlIntercepter(AxdWebViewClient.UrlIntercepter urlIntercepter){
        webViewClient.setUrlIntercepter(urlIntercepter);
    }

    /**
     * Ignores the call when the view is unbound, whereas runScript calls the view without a check.
     */
    public void loadUrl(String url,Map<String, String> extraHeaders){
        if (mWebView != null){
            mWebView.loadUrl(url, extraHeaders);
        }
    }

    public void runScript(String script){
        mWebView.loadScript(script);
    }

    /**
     * Stays null unless the host activity implements OnReceivedTitleListener.
     */
    WebViewFragment.OnReceivedTitleListener titleListener;
    @Override
    public void onAttach(Activity context) {
        if (context instanceof OnReceivedTitleListener){
            titleListener= (OnReceivedTitleListener) context;
        }
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        if (mWebView != null){
            mWebView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null){
            // The web view is destroyed before the base class tears down, and this step is skipped
            // if the view was never bound.
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public FragmentActivity getActivity3() {
        return getActivity();
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public boolean handleCall(WebCall call) {
        boolean handled = false;
        if (mWebView != null && call != null){
            String web = WebUtil.toScript(call);
            mWebView.loadScript(web);
            handled = true;
        }
        return handled;
    }

    public interface OnReceivedTitleListener{
        public void onTitleReceived(String title);
    }
}
