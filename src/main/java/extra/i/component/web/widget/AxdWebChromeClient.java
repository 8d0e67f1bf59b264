/*
 * Links WebView chrome events to the app. Progress drives a progress bar that hides at 100 and
 * then triggers injectJavascript. A js prompt goes first to handleJsPrompt and reaches the default
 * handling only when that returns false. File chooser requests from both the current and the older
 * WebView entry points are handed to an OnValueCallBackListener, which must be set before a page
 * asks for a file.
 */
package extra.i.component.web.widget;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 显示加载进度，转交 js prompt 和选文件请求.
 */
public class AxdWebChromeClient extends WebChromeClient {

    /** 选文件回调 */
    public interface OnValueCallBackListener {
        void onFilePathCallback(ValueCallback<Uri[]> filePathCallback);

        void onUriCallback(ValueCallback<Uri> uri);
    }

    private final ProgressBar progressBar;
    private OnValueCallBackListener valueCallBackListener;

    public AxdWebChromeClient(ProgressBar progressBar, FragmentActivity activity) {
        this.progressBar = progressBar;
    }

    public void setOnValueCallBackListener(OnValueCallBackListener listener) {
        this.valueCallBackListener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        progressBar.setProgress(newProgress);
        // At 100 or more the bar is hidden and injectJavascript runs, once for each progress
        // report that reaches that value.
        progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        if (newProgress >= 100) {
            injectJavascript();
        }
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // Short-circuit: when handleJsPrompt returns true, the default prompt handling is never
        // reached.
        return handleJsPrompt(view, url, message, defaultValue, result)
                || super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // With no listener the request is declined; returning true hands filePathCallback to the
        // listener, which then has to answer it.
        if (valueCallBackListener == null) {
            return false;
        }
        valueCallBackListener.onFilePathCallback(filePathCallback);
        return true;
    }

    /** 旧版 WebView 的选文件入口 */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // With no listener, uploadMsg is never called back.
        if (valueCallBackListener != null) {
            valueCallBackListener.onUriCallback(uploadMsg);
        }
    }

    /** js prompt，返回 true 表示已处理 */
    protected boolean handleJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return false;
    }

    /** 注入 js，由使用者实现 */
    protected void injectJavascript() {
    }
}
