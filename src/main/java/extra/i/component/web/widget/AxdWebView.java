/*
 * A WebView that keeps each WebPlugin registered through addJavascriptInterface in a map under its
 * js name, so the same plugins can also be reached through a js prompt. handleJsPrompt is meant to
 * be called from a chrome client's prompt hook. injectJavascript defines window.AxdBridge to
 * forward calls to a plugin. loadScript runs a script by loading it as a url.
 */
package extra.i.component.web.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import extra.i.component.web.WebPlugin;

import java.util.HashMap;
import java.util.Map;

/**
 * 带 js 桥的 WebView：js 可经 addJavascriptInterface 注册的对象调用，也可经 prompt(调用json, 对象名) 调用.
 */
public class AxdWebView extends WebView {
    /**
     * Keyed by js object name; registering a second plugin under the same name replaces the first.
     */
    private final Map<String, WebPlugin> plugins = new HashMap<>();

    public AxdWebView(Context context) {
        super(context);
    }

    public AxdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AxdWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
        // Objects that are not plugins are still exposed to js but cannot be reached through the
        // prompt bridge.
        if (object instanceof WebPlugin) {
            plugins.put(name, (WebPlugin) object);
        }
    }

    /**
     * prompt 桥：message 为 {"title","name","params","cb"}，defaultValue 为插件名.
     */
    public boolean handleJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        WebPlugin plugin = plugins.get(defaultValue);
        // Returning false lets the caller fall back to default prompt handling when defaultValue
        // names no plugin.
        if (plugin == null || message == null) {
            return false;
        }
        // Missing keys come back as null from getString, and text that is not valid JSON makes
        // parseObject throw.
        JSONObject call = JSON.parseObject(message);
        plugin.doExecute(call.getString("title"), call.getString("name"), call.getString("params"), call.getString("cb"));
        // Confirming with an empty string ends the prompt, so the js prompt() call returns.
        result.confirm("");
        return true;
    }

    /** 注入 js 桥的调用入口 AxdBridge.call(title, name, params, cb) */
    public void injectJavascript() {
        // Because of the !window.AxdBridge guard, with several plugins the bridge stays bound to
        // whichever name is loaded first in HashMap order.
        for (String name : plugins.keySet()) {
            loadScript("javascript:if(!window.AxdBridge){window.AxdBridge={call:function(t,n,p,c){" + name
                    + ".doExecute(t||null,n,typeof p==='string'?p:JSON.stringify(p||{}),c||null);}};}");
        }
    }

    /** 执行脚本：页面地址或 javascript: 地址，原样加载 */
    public void loadScript(String script) {
        loadUrl(script);
    }
}
