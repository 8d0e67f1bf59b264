/*
 * Helpers for the H5 layer. isHttpUrl and parseUri sort a link into a web page, an app scheme link
 * or neither. getParamType and getInterfaceParamType read a protocol class's generic argument by
 * reflection. toScript turns a WebCall into a javascript: url that the WebView can load.
 */
package extra.i.component.web.util;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import extra.i.component.web.bean.UriBean;
import extra.i.component.web.bean.WebCall;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * H5 相关工具：scheme 链接解析、协议参数类型、js 调用脚本.
 */
public class WebUtil {
    /** app 的 scheme */
    public static final String SCHEME = "shiju";

    public static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * 解析 shiju://[title/]name?k=v&callback=cb，其他链接返回 null.
     */
    public static UriBean parseUri(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (!SCHEME.equalsIgnoreCase(uri.getScheme()) || TextUtils.isEmpty(uri.getHost())) {
            return null;
        }
        String title = null;
        String name = uri.getHost();
        String path = uri.getPath();
        if (!TextUtils.isEmpty(path) && path.length() > 1) {
            title = name;
            name = path.substring(1);
        }
        // The query is passed on still encoded, while callback is the decoded value of that single
        // parameter.
        return new UriBean(title, name, uri.getEncodedQuery(), uri.getQueryParameter("callback"));
    }

    /** 协议类（BaseProtocolInstance 的子类）的参数类型，未指定时为 Object */
    public static Type getParamType(Class clz) {
        // Walks up the superclasses and returns the first type argument of the nearest
        // parameterized superclass; a fully raw hierarchy falls back to Object.class.
        for (Class c = clz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }

    /** 协议类所实现的接口 iface 的参数类型，未指定时为 Object */
    public static Type getInterfaceParamType(Class clz, Class iface) {
        // Only interfaces declared directly on each class in the chain are checked, not interfaces
        // that those interfaces extend.
        for (Class c = clz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == iface) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }

    /** 生成调用js函数的脚本，参数以json传入 */
    public static String toScript(WebCall call) {
        StringBuilder builder = new StringBuilder("javascript:").append(call.getFuncName()).append("(");
        Object[] args = call.getArgs();
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                if (i > 0) {
                    builder.append(",");
                }
                // Each argument is JSON-encoded, so strings arrive quoted: function cb with args
                // "a" and 1 gives javascript:cb("a",1), and null args give javascript:cb().
                builder.append(JSON.toJSONString(args[i]));
            }
        }
        return builder.append(")").toString();
    }
}
