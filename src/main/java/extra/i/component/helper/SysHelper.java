/*
 * Static helpers that touch Android system services and app-wide state. They cover a default-info
 * lookup with a shared fallback, cookie clearing on a background task, APK downloads through
 * DownloadManager, URL opening via ACTION_VIEW, reading a build number from assets and meta-data
 * from the manifest, and composing a space-separated request header string. Both static fields are
 * resolved once from CDIHelper's singleton when the class loads. Each download records its id and
 * expected file path in preferences. buildHeaders caches its version, channel, system, device and
 * screen part in CacheHelper, so only the device id, IMEI and online flag are recomputed on each
 * call.
 */
package extra.i.component.helper;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import extra.i.common.helper.CacheHelper;
import extra.i.component.thread.SimpleTask;
import extra.i.shiju.App;
import extra.i.shiju.common.model.AxdDefaultInfo;
import extra.i.shiju.common.model.manager.SysManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * System helper.
 */
public class SysHelper {
    /**
     * Returned whenever the manager has no info, so getAxdDefaultInfo never returns null; the same
     * instance is handed out each time.
     */
    private static AxdDefaultInfo defaultInfo = new AxdDefaultInfo();
    private static SysManager sysManager = CDIHelper.getInstance().sysManager;

    /** Get default info, falling back to an empty one. */
    public static AxdDefaultInfo getAxdDefaultInfo() {
        AxdDefaultInfo info = sysManager.getAxdDefaultInfo();
        return info == null ? defaultInfo : info;
    }

    /** Clear cookies. */
    public static void clearCookies() {
        // Runs through TaskHelper's scheduler under the name "clear cookie", so the caller returns
        // before any cookie is removed.
        TaskHelper.execute("clear cookie", new SimpleTask() {
            @Override
            public Object compute() {
                // createInstance must come before CookieSyncManager.getInstance in startSync
                // below. Session cookies and then all cookies are removed before the sync starts.
                CookieSyncManager.createInstance(App.getAppContext());
                CookieManager.getInstance().removeSessionCookie();
                CookieManager.getInstance().removeAllCookie();
                CookieSyncManager.getInstance().startSync();
                return null;
            }
        });
    }

    /** Use {@link DownloadManager} to download an apk. */
    public static void startDownload(Context ctx, String url, String name, String prefix) {
        DownloadManager dm = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setMimeType("application/vnd.android.package-archive");
        request.setTitle(name);
        // File name is prefix, current epoch millis, then ".apk". For example, prefix "demoapp" at
        // millis 1234 gives "demoapp1234.apk", so repeated downloads get distinct names.
        String picName = prefix + System.currentTimeMillis() + ".apk";
        // Setting the external destination can throw when external storage is unavailable; in that
        // case the user sees a centered toast and nothing is enqueued.
        try {
            request.setDestinationInExternalFilesDir(ctx, Environment.DIRECTORY_DOWNLOADS, picName);
        } catch (Exception e) {
            ToastHelper.showAltToast("请插入SD卡");
            return;
        }
        // The id returned by enqueue and the absolute path of the expected file are written to
        // preferences under "downloadid" and "downloaduri".
        long downloadid = dm.enqueue(request);
        File file = null;
        // 下载文件的地址
        File fileDir = ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if(fileDir != null) {
            file = new File(fileDir, picName);
        }
        SPHelper.putLong2("downloadid", downloadid);
        SPHelper.putString2("downloaduri", file.getAbsolutePath());
    }

    /**
     * The first matching branch wins. URLs containing either of two fixed package substrings are
     * downloaded as APKs, each with its own fixed title and file prefix, followed by a bottom
     * toast. Any other URL goes to openUrl.
     */
    public static void downloadOrOpen(Activity context, String url) {
        if (url.contains("com.jingcai.apps.aizhuan")) {
            startDownload(context, url, "示范应用", "demoapp");
            ToastHelper.showToast("开始下载" + "示范应用");
        } else if (url.contains("aixuedai")) {
            SysHelper.startDownload(context, url, "样例钱包", "samplewallet");
            ToastHelper.showToast("开始下载" + "样例钱包");
        } else {
            openUrl(context, url);
        }
    }

    /** Open url with Intent. */
    public static void openUrl(Activity context, String url) {
        // Lets the system choose a handler for the URL; startActivity throws
        // ActivityNotFoundException when no activity can handle it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /** Get current build number. */
    public static String getBuildNumber() {
        String dataBack = null;
        Context context = App.getAppContext();
        try {
            InputStreamReader inputStreamReader = null;

            inputStreamReader = new InputStreamReader(
                    context.getResources().getAssets().open("build_number"));

            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line = "";

            // Concatenates every line of the build_number asset without separators, so an empty
            // asset yields "". Any exception while opening or reading yields "0".
            dataBack = "";
            while ((line = reader.readLine()) != null) {
                dataBack += line;
            }
        } catch (Exception e) {
            dataBack = "0";
        }
        return dataBack;
    }

    /** Get data in meta-data. */
    public static String getMetaData(String key) throws PackageManager.NameNotFoundException {
        Context context = App.getAppContext();
        ApplicationInfo appInfo = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        // metaData is the application's manifest meta-data bundle, and getString returns null for
        // an absent key. A missing package surfaces as NameNotFoundException to the caller.
        String msg = appInfo.metaData.getString(key);
        return msg;
    }

    /** Build request headers info. */
    public static String buildHeaders(String platform, boolean isOnline) {
        // The device-describing part is built only on a cache miss and stored under
        // "base_headers"; later calls skip the DeviceHelper lookups for it.
        String baseHeaders = (String) CacheHelper.get2("base_headers");
        if (baseHeaders == null) {
            String version = DeviceHelper.getAppVersionName(); // App version
            String channel = DeviceHelper.getChannel(); // App market
            String system = DeviceHelper.getAndroidVersion(); // Android version
            String device = DeviceHelper.getDeviceModel(); // Device model
            String screen = DeviceHelper.getScreenSize(ActivityHelper.peek()); // Screen size
            // The leading space lets this part be appended directly after the IMEI value.
            baseHeaders = " platforms/android version/" + version + " channel/" + channel
                    + " system/(" + system + ")" + " device/(" + device + ")" + " screen/("
                    + screen + ")";
            CacheHelper.put2("base_headers", baseHeaders);
        }
        // Device id and IMEI are read fresh on every call rather than cached.
        String axdDeviceId = DeviceHelper.getDeviceId();
        String imei = DeviceHelper.getImei(); // IMEI
        StringBuilder headerBuilder = new StringBuilder();
        if (platform != null) {
            headerBuilder.append(platform).append(" ");
        }
        // For example, platform "p", id "d1", imei "i1" and online give "p axd/d1 imei/i1
        // platforms/android version/... native/y". A null platform drops the first token and its
        // space.
        headerBuilder.append("axd/").append(axdDeviceId).append(" imei/").append(imei)
                .append(baseHeaders) // Append base headers
                .append(" native/");
        if (isOnline) {
            headerBuilder.append('y');
        } else {
            headerBuilder.append('n');
        }
        return headerBuilder.toString();
    }
}
