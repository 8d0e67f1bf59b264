/*
 * Compares the signing certificates of an apk file with those of the running app, using
 * PackageManager.
 */
package extra.i.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.Arrays;

/**
 * 安装包签名校验。
 */
public class SignCheckUtil {

    /**
     * True only when the apk is readable and signed with the same certificates as this app.
     */
    public static boolean isSignatureMatch(Context context, File apk) {
        PackageManager pm = context.getPackageManager();
        PackageInfo apkInfo = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        // An unparsable or unsigned archive yields null info or null signatures, so it fails the
        // check instead of throwing.
        if (apkInfo == null || apkInfo.signatures == null) {
            return false;
        }
        try {
            PackageInfo appInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals requires the same certificates in the same order.
            return Arrays.equals(apkInfo.signatures, appInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
