package extra.i.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;

import extra.i.common.util.encrypt.MD5;

/**
 * 设备信息（崩溃日志用）。
 */
public class OSUtil {

    /**
     * Null when refused: it needs READ_PHONE_STATE, and Android 10+ refuses it to ordinary apps.
     */
    public static String getImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return tm.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * MD5 of the build fingerprint and ANDROID_ID: stable for one device and install.
     */
    public static String getDeviceFingerprint(Context context) {
        // ANDROID_ID may be null; string concatenation then appends the text "null".
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Build.FINGERPRINT changes with a system update, and the hash changes with it.
        return MD5.hashString(Build.FINGERPRINT + androidId);
    }

    /**
     * Total RAM, formatted like "1.86 GB".
     */
    public static String getTotalMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // totalMem is only filled from API 16 on.
        return Formatter.formatFileSize(context, info.totalMem);
    }
}
