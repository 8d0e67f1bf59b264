/*
 * Network helpers: isNetworkAvailable asks ConnectivityManager for an active, connected network,
 * and host rewrites request urls when the shiju.host system property is set.
 */
package extra.i.oldCode.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络工具
 */
public class HttpUtil {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 系统属性 shiju.host (如 http://127.0.0.1:8080) 设置时, 用它替换 url 的 scheme://host[:port], 未设置时原样返回
	 */
	public static String host(String url) {
		String host = System.getProperty("shiju.host");
		return host == null ? url : url.replaceFirst("^[a-zA-Z]+://[^/]+", host);
	}
}
