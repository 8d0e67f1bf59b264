/*
 * Holds app-wide mutable state in public static fields that any class can read and write: paging
 * values, text buffers, the login session, third-party login type codes, device info and the
 * pending update result.
 */
package extra.i.oldCode;

import android.app.Activity;

import extra.i.oldCode.model.ReturnObject;

import java.util.ArrayList;
import java.util.List;

public class Constants {
	public static String currentText = "";
	public static boolean firstStart = true;
	/**
	 * Starts at -1, which is below any valid list index.
	 */
	public static int selectedIndex = -1;
	public static float screenWidth = 800;
	public static int currentPage = 1;
	public static int pageLimit = 20;

	/**
	 * pageSize and pageCount have no initializer, so they start at 0.
	 */
	public static int pageSize;

	public static int pageCount;
	/**
	 * Activities added here stay referenced until they are removed from the list.
	 */
	public static List<Activity> activities = new ArrayList<Activity>();

	/**
	 * final fixes only the array reference, so elements of itemOrder and hours can still be
	 * reassigned.
	 */
	public static final long[] itemOrder = { 0, 1, 2, 3, 8, 5, 4, 7, 11, 10, 6, 9 };

	public static final long[] hours = { 9, 11, 13, 15, 17, 20, 22 };

	public static String titleText = "";
	public static String subtitleText = "";
	public static String hintText = "";
	public static String extraText = "";
	public static int startIndex = 0;
	public static int endIndex = 0;

	public static int minYear = 1900;
	public static int maxYear = 2050;

	public static int shortCount = 2;
	public static int mediumCount = 4;
	public static int longCount = 5;

	public static String cachedValue = "";
	public static String pendingValue = "";

	public static String savedValue = "";
	public static String lastValue = "";

	public static String nidKey = "nid";

	/**
	 * 旧接口登录后返回的会话 (sessid, session_name, token), 随后的请求都带上它们
	 */
	public static String LOGIN_SESSION_ID = "";
	public static String LOGIN_SESSION_NAME = "";
	public static String LOGIN_TOKEN = "";
	/**
	 * 登录时返回的热门关键字, 以逗号分隔
	 */
	public static String TOP_KEYWORDS = "";

	/**
	 * 第三方登录的平台类型, 都大于 0
	 */
	public static final int TYPE_QQ = 1;
	public static final int TYPE_WEIXIN = 2;
	public static final int TYPE_WEIBO = 3;

	/**
	 * Both device info strings start as null, not as empty strings.
	 */
	public static String deviceInfo;
	public static String cachedDeviceInfo;
	/**
	 * 用户确认升级时的版本检查结果, 下载服务从中取下载地址
	 */
	public static ReturnObject updateInfo;

}
