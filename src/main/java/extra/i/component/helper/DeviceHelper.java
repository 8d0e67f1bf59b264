/*
 * Static helpers that read app, device, screen, network and storage facts. Most of them use the
 * application context from App.getAppContext and return a fallback value when that context is
 * null. The identifier methods cache what they find in SPHelper storage. getImei falls back to
 * getMacAddress and then getUuid, while getDeviceId tries MAC, then IMEI, then UUID. getDeviceInfo
 * joins model, OS version, screen size, app version and channel with semicolons.
 */
package extra.i.component.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.mcxiaoke.packer.helper.PackerNg;

import extra.i.shiju.App;

import java.util.List;
import java.util.UUID;

public class DeviceHelper {

    public static String getAppVersionName() {
        // An empty string is returned if the context is null or the package lookup fails.
        String versionName = "";
        Context context = App.getAppContext();
        if (null != context) {
            PackageManager pm = context.getPackageManager();
            try {
                versionName = pm.getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return versionName;
    }

    public static int getAppVersionCode() {
        // Defaults to 1 when the context or the package info is unavailable.
        int versionCode = 1;
        Context context = App.getAppContext();
        if (null != context) {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = null;
            try {
                packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (null != packageInfo) {
                versionCode = packageInfo.versionCode;
            }
        }
        return versionCode;
    }

    /**
     * 获取设备制造商
     *
     * @return 设备制造商
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 返回Android版本（eg：Android 23 6.0.1）
     *
     * @return Android版本
     */
    public static String getAndroidVersion() {
        return "Android " + getSdkVersion() + " " + Build.VERSION.RELEASE;
    }

    /**
     * API LEVEL
     *
     * @return API LEVEL
     */
    public static String getSdkVersion() {
        return "" + Build.VERSION.SDK_INT;
    }

    /**
     * 返回 Build.BRAND + " " + Build.MODEL
     *
     * @return Build.BRAND + " " + Build.MODEL
     */
    public static String getDeviceModel() {
        String deviceModel = Build.BRAND + " " + Build.MODEL;

        // Strings longer than 50 characters are cut to their first 49, because the end index of
        // substring is exclusive. The result is then passed through Validator.sanitize.
        if (!TextUtils.isEmpty(deviceModel) && deviceModel.length() > 50) {
            deviceModel = deviceModel.substring(0, 49);
        }
        return Validator.sanitize(deviceModel);
    }

    /**
     * 验证IMEI 是否有效
     *
     * @return IMEI是否有效
     */
    private static boolean isValidImei(String imei) {
        // Accepts only non-empty strings of decimal digits, and rejects exactly "0" and the
        // 14-zero string. An identifier that contains hex letters therefore fails.
        if (TextUtils.isEmpty(imei)) {
            return false;
        }
        for (int i = 0; i < imei.length(); ++i) {
            if ((imei.charAt(i) < '0') || (imei.charAt(i) > '9')) {
                return false;
            }
        }
        if (imei.equals("00000000000000")) {
            return false;
        }
        if (imei.equals("0")) {
            return false;
        }
        return true;
    }

    /**
     * 获取IMEI 码，如果IMEI 无效，将使用mac address, 如果mac address 也无效，将使用uuid,最后返回空字符串
     *
     * @return 获取和计算安桌IMEI 码
     */
    public static String getImei() {
        String deviceIdStr;
        Context context = App.getAppContext();
        // A cached value is returned as it is, without being checked again. Only values that pass
        // isValidImei are stored under this key, so MAC or UUID fallbacks are never cached here.
        deviceIdStr = SPHelper.getString4("imei");
        if (TextUtils.isEmpty(deviceIdStr)) {
            if (null != context) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (null != telephonyManager &&  !TextUtils.isEmpty(telephonyManager.getDeviceId())) {
                    deviceIdStr = telephonyManager.getDeviceId();
                } else {
                    // ANDROID_ID is used when telephony gives nothing. It goes through the same
                    // digit check below, so a value containing hex letters drops to the fallbacks.
                    deviceIdStr = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            }
            if (TextUtils.isEmpty(deviceIdStr) || !isValidImei(deviceIdStr)) {
                // getMacAddress and getUuid are each called twice here. Both return their stored
                // value after the first success, so the second call gives the same string.
                if (!TextUtils.isEmpty(getMacAddress())) {
                    deviceIdStr = getMacAddress();
                } else if (!TextUtils.isEmpty(getUuid())) {
                    deviceIdStr = getUuid();
                } else {
                    return "";
                }
            } else {
                SPHelper.putString2("imei", deviceIdStr);
            }
        }
        return deviceIdStr;
    }

    /**
     * 获得设备的MAC地址,无效mac address的设备，返回空字符串
     *
     * @return 返回设备MAC 地址
     */
    public static String getMacAddress() {
        // Only a MAC that passes isValidMac is cached. An invalid MAC, a missing WifiManager or
        // WifiInfo, or a null context all give an empty string.
        String macStr = SPHelper.getString4("macaddress");
        if (TextUtils.isEmpty(macStr)) {
            Context context = App.getAppContext();
            if (null != context) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                if (null == wifiManager) {
                    return ""; // wifi manager is null
                }
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (null == wifiInfo) {
                    return ""; // wifi info is null
                } else {
                    // The first entry of Validator.toList's result is taken as the candidate
                    // address.
                    List<String> macAddressList = Validator.toList(wifiInfo.getMacAddress());
                    if (macAddressList.isEmpty()) {
                        return ""; // mac address list is empty
                    } else {
                        macStr = macAddressList.get(0);
                        if (isValidMac(macStr)) {
                            SPHelper.putString2("macaddress", macStr);
                        } else {
                            macStr = "";
                        }
                    }
                }
            } else {
                macStr = "";
            }
        }
        return macStr;
    }

    /**
     * 校验mac address,只接受“:”作为mac address的分割符，例如00:11:22:AA:BB:CC
     *
     * @param macAddress 设置mac address的长度必须等于17
     * @return MAC 地址是否有效
     */
    private static boolean isValidMac(String macAddress) {
        // Example: 00:11:22:AA:BB:CC has 17 characters and becomes 12 hex digits once the colons
        // are removed, so it passes. A dash-separated form fails because '-' is not a hex
        // character.
        if (TextUtils.isEmpty(macAddress) || macAddress.length() != 17) {
            return false;
        }
        String tmpMac = macAddress.replaceAll(":", "");

        return isHexString(tmpMac);
    }

    /**
     * 验证是否是十六进制字符串
     */
    private static boolean isHexString(String numberStr) {
        // Accepts digits and the letters A to F in either case. Any other character returns false
        // at once.
        for (int i = 0; i < numberStr.length(); ++i) {
            if (numberStr.charAt(i) >= '0' && numberStr.charAt(i) <= '9')
                continue;
            if (numberStr.charAt(i) >= 'A' && numberStr.charAt(i) <= 'F')
                continue;
            if (numberStr.charAt(i) >= 'a' && numberStr.charAt(i) <= 'f')
                continue;

            return false;
        }

        return true;
    }

    /**
     * 获取app的UUID
     *
     * @return app获取的UUID
     */
    public static String getUuid() {
        String uuid;
        // A UUID is generated once, stored, and reused on later calls, so the value stays the same
        // until storage is cleared.
        uuid = SPHelper.getString4("uuid");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            if (!TextUtils.isEmpty(uuid)) {
                SPHelper.putString2("uuid", uuid);
            } else {
                return "";
            }
        }

        return uuid;
    }

    /**
     * 设备ID，如果Mac有效，返回Mac，如果Mac无效，返回IMEI,如果IMEI无效，返回Uuid,最后返回空字符串
     *
     * @return 设备ID
     */
    public static String getDeviceId() {
        // Each emptiness check calls its getter again, so a getter can run twice. Example: with no
        // valid MAC but a cached IMEI, the cached IMEI is returned.
        return (!TextUtils.isEmpty(getMacAddress())) ? getMacAddress() : ((!TextUtils.isEmpty(getImei())) ? getImei() : ((!TextUtils.isEmpty(getUuid())) ? getUuid() : ""));
    }

    /***
     * 获取PackerNg的渠道值
     */
    public static String getChannel() {
        // Falls back to the default when there is no context or PackerNg finds no market. A found
        // value is upper-cased, so "abc" gives "ABC".
        String channel = "AXD";// 默认渠道号
        Context context = App.getAppContext();
        if (null != context) {
            String lastCh = PackerNg.getMarket(context);
            if (!TextUtils.isEmpty(lastCh)) {
                channel = lastCh.toUpperCase();
            }
        }
        return channel;
    }


    /***
     * 获取屏幕分辨率
     */
    public static String getScreenSize(Activity activity) {
        String screenSize = "unKnown";
        if (null != activity) {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The format is width-height in pixels, for example 1080-1920. It is "unKnown" when
            // activity is null.
            screenSize = String.valueOf(dm.widthPixels + "-" + dm.heightPixels);
        }
        return screenSize;
    }

    /***
     * 设备信息：机型、系统版本、屏幕、app版本、渠道
     */
    public static String getDeviceInfo(Activity activity) {
        // Example of the result's shape: model;Android 23 6.0.1;1080-1920;versionName;channel.
        return getDeviceModel() + ";" + getAndroidVersion() + ";" + getScreenSize(activity) + ";"
                + getAppVersionName() + ";" + getChannel();
    }

    /***
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Activity activity) {
        // Returns 0 when activity is null; otherwise the width in pixels of the default display.
        int screenWidth = 0;
        if (null != activity) {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
        }
        return screenWidth;
    }

    /***
     * 获取屏幕的高度
     */
    public static int getScreenHeight(Activity activity) {
        // Returns 0 when activity is null; otherwise the height in pixels of the default display.
        int screenHeight = 0;
        if (null != activity) {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            screenHeight = dm.heightPixels;
        }
        return screenHeight;
    }



    /**
     * 网络是否可用
     *
     * @return 网络是否可用
     */
    public static boolean isNetworkAvailable() {
        boolean isNetworkAvaiable = false;
        Context context = App.getAppContext();
        if (null != context) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            // True needs an active network whose isAvailable reports true. A null NetworkInfo
            // counts as no network.
            if (info != null && info.isAvailable()) {
                isNetworkAvaiable = true;
            } else {
                isNetworkAvaiable = false;
            }
        }
        return isNetworkAvaiable;
    }

    /**
     * 卡是否存在
     *
     * @return 卡是否存在
     */
    public static boolean isExternalStorageMounted() {
        boolean isValid = false;
        String SDState = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so a read-only mount returns false.
        if (SDState.equals(Environment.MEDIA_MOUNTED)) {
            isValid = true;
        }
        return isValid;
    }

    /***
     * 判定包是否已安装
     */
    public static boolean isPackageInstalled(String packageName) {
        // 获取所有已安装程序的包信息
        Context context = App.getAppContext();
        if (null != context) {
            // Scans every installed package and matches its name without regard to case. Returns
            // false when there is no context.
            List<PackageInfo> pakeageList = context.getPackageManager().getInstalledPackages(0);
            for (int i = 0; i < pakeageList.size(); i++) {
                if (pakeageList.get(i).packageName.equalsIgnoreCase(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
