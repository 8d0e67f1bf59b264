/*
 * Reads the carrier code and name from TelephonyManager and the active connection's type from
 * ConnectivityManager; NetworkType maps that type to a display label, with -1 meaning no
 * connection.
 */
package extra.i.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络信息（崩溃日志用）。
 */
public class NetworkUtil {

    /**
     * Adds an int form alongside the enum's built-in valueOf(String); desc holds each constant's
     * display text.
     */
    public enum NetworkType {
        WIFI("wifi"), MOBILE("移动网络"), OTHER("其他"), NONE("无网络");

        public final String desc;

        NetworkType(String desc) {
            this.desc = desc;
        }

        /**
         * Maps a ConnectivityManager type (or -1 for none) from getNetworkType.
         */
        public static NetworkType valueOf(int type) {
            if (type == ConnectivityManager.TYPE_WIFI) {
                return WIFI;
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                return MOBILE;
            }
            // Any other connected type becomes OTHER, for example TYPE_ETHERNET (9); only a
            // negative value, such as -1 from getNetworkType, gives NONE.
            return type < 0 ? NONE : OTHER;
        }
    }

    /**
     * MCC+MNC of the registered network, e.g. "46000".
     */
    public static String getNetworkOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getNetworkOperator();
    }

    public static String getNetworkName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getNetworkOperatorName();
    }

    /**
     * ConnectivityManager type of the active network, -1 when there is none.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that exists but is not connected, such as one still connecting, is reported as
        // -1, the same as none.
        return info != null && info.isConnected() ? info.getType() : -1;
    }
}
