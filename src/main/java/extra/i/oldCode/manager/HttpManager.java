/*
 * Static client for a portal's mobile JSON API. Each public method builds an endpoint URL or a
 * form, sends it through one of the private GET, POST or PUT executors, and maps the reply into
 * model objects such as Good, User, OrderInfo or ProgramInfo. Replies share an envelope with an
 * integer code and a data payload; executeGetJson and the form helpers unwrap it and treat code 0
 * as success. The login methods write the session id, session name and token into static fields of
 * Constants, and createGet, postFormWithSession and putForm send those values as headers, so
 * authenticated calls only carry a session after a login has filled them. Every request opens a
 * fresh DefaultHttpClient, shuts it down afterwards and blocks the calling thread until the reply
 * is parsed.
 */
package extra.i.oldCode.manager;

import android.text.TextUtils;
import android.util.Base64;

import extra.i.common.file.FileUtils;
import extra.i.component.helper.UserHelper;
import extra.i.component.helper.Util;
import extra.i.oldCode.Constants;
import extra.i.oldCode.model.AuditBack;
import extra.i.oldCode.model.BaseInfo;
import extra.i.oldCode.model.Comment;
import extra.i.oldCode.model.Good;
import extra.i.oldCode.model.JsonBack;
import extra.i.oldCode.model.OrderListObject;
import extra.i.oldCode.model.ReturnEntityObject;
import extra.i.oldCode.model.ReturnListObject;
import extra.i.oldCode.model.ReturnObject;
import extra.i.oldCode.model.User;
import extra.i.oldCode.model.YuanQuInfo;
import extra.i.oldCode.util.DateUtil;
import extra.i.oldCode.util.HttpUtil;
import extra.i.oldCode.util.JSONUtil;
import extra.i.oldCode.util.StringUtil;
import extra.i.shiju.account.model.OrderCreateResp;
import extra.i.shiju.account.model.OrderInfo;
import extra.i.shiju.account.model.ProgramInfo;
import extra.i.shiju.home.model.ModelPageParam;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state; the only shared state is the session, token and keyword fields in
 * Constants, which the login methods write and the request builders read without any locking in
 * this class.
 */
public class HttpManager {

	/**
	 * 旧接口的地址, 系统属性 shiju.host 设置时指向它
	 */
	private static String portal() {
		// Every endpoint URL in this class is built by appending a path to this value, so changing
		// it moves all requests at once.
		return HttpUtil.host("http://www.portal.example");
	}

	private static HttpGet createGet(String url) {
		// HttpGet parses the string as a URI and a raw space would make the constructor throw
		// IllegalArgumentException, so spaces become %20; no other character is escaped, which is
		// why callers URL-encode keyword values themselves before passing the URL in.
		url = url.replaceAll(" ", "%20");
		HttpGet request = new HttpGet(url);
		// The three header values are read from Constants at this moment, so they are whatever the
		// last login stored; before any login the request still goes out, carrying the initial
		// values of those fields.
		request.addHeader("X-CSRF-Token", Constants.LOGIN_TOKEN);
		request.addHeader("Cookie", String.format("%s=%s", Constants.LOGIN_SESSION_NAME, Constants.LOGIN_SESSION_ID));
		request.addHeader("sessid", Constants.LOGIN_SESSION_ID);
		// Prints the final URL to standard output, which Android routes to the system log.
		System.out.println(url);
		return request;
	}

	/**
	 * Unwraps the reply envelope for GET calls and returns the parsed data object only when the
	 * transport succeeded and code is 0. A non-zero code, a missing code or data key, or a data
	 * value that is not object text all yield null, and the server's msg is dropped, so callers
	 * cannot tell a server refusal from a network failure.
	 */
	private static JSONObject executeGetJson(HttpGet httpGet) {
		JSONObject result = null;
		JSONObject jsonRsp = executeGet(httpGet);
		if (jsonRsp != null) {
			try {
				int code = jsonRsp.getInt("code");
				if (code == 0) {
					// getString yields the data value as JSON text, which parseJsonObject parses
					// again; an empty data string gives null, and non-object text throws into the
					// catch below, also giving null.
					result = parseJsonObject(jsonRsp.getString("data"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 发送请求
	 */
	private static JSONObject executeGet(HttpGet http) {
		JSONObject result = null;
		// A new client per request means no connection pool or cookie store carries over between
		// calls; the session reaches the server only through the explicit headers set by the
		// callers.
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			HttpResponse response = client.execute(http);
			System.out.println("http response.getStatusLine().getStatusCode() :"
					+ response.getStatusLine().getStatusCode() + "  "
					+ Util.nullToEmpty(response.getStatusLine().getReasonPhrase()));
			// Only status 200 is parsed; any other status leaves result null without the body
			// being read.
			if (response.getStatusLine().getStatusCode() == 200) {
				String strResult = null;
				try {
					// The whole body is read into one string and parsed as a JSON object; a body
					// that is not an object, such as an HTML error page, raises JSONException and
					// the method returns null.
					strResult = readStream(response.getEntity().getContent());
					System.out.println("http strResult1 = " + strResult);
					result = parseJsonObject(strResult);
				} catch (IllegalStateException e) {
					e.printStackTrace();
					return result;
				} catch (IOException e) {
					e.printStackTrace();
					return result;
				} catch (JSONException e) {
					e.printStackTrace();
					return result;
				}
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return result;
		} catch (IOException e) {
			e.printStackTrace();
			return result;
		} finally {
			if (client.getConnectionManager() != null) {
				client.getConnectionManager().shutdown();
			}
		}
		return result;
	}

	/**
	 * Sends params as a UTF-8 form-encoded POST with no session headers; the login calls use it
	 * because they are what creates the session. The returned JsonBack is never null: code and
	 * data are set for code 0, code and msg for other codes, and nothing at all when the request
	 * failed or the reply lacked code, so it keeps its initial values.
	 */
	public static JsonBack postForm(String url, Map<String, String> params) {
		System.out.println("http req: " + url);
		HttpPost httpPost = new HttpPost(url);
		JsonBack back = new JsonBack();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		if (params != null) {
			// A null params map sends an empty body; with a HashMap the field order in the body
			// follows its iteration order and is not fixed.
			for (String key : params.keySet()) {
				list.add(new BasicNameValuePair(key, params.get(key)));
			}
		}
		try {
			// With UTF-8, non-ASCII values such as Chinese nicknames are percent-encoded from
			// their UTF-8 bytes; the constructor declares UnsupportedEncodingException, which the
			// IOException catch below covers.
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(list, "utf-8");
			httpPost.setEntity(entity);
			JSONObject jsonRsp = executePost(httpPost);
			if (jsonRsp != null) {
				try {
					int code = jsonRsp.getInt("code");
					// code is stored before the branch, so even if reading data or msg throws
					// afterwards the caller still sees the server's code.
					back.setCode(code);
					if (code == 0) {
						back.setData(parseJsonObject(jsonRsp.getString("data")));
					} else {
						// getString throws when msg is absent; the catch below then leaves the
						// message unset while the non-zero code is already recorded.
						back.setMessage(jsonRsp.getString("msg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return back;
	}

	/**
	 * Same form POST and envelope handling as postForm, with the session headers from Constants
	 * added; every call that acts on the logged-in account goes through it.
	 */
	public static JsonBack postFormWithSession(String url, Map<String, String> params) {
		System.out.println("http req: " + url);
		HttpPost httpPost = new HttpPost(url);
		JsonBack back = new JsonBack();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		if (params != null) {
			for (String key : params.keySet()) {
				list.add(new BasicNameValuePair(key, params.get(key)));
			}
		}
		try {
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(list, "utf-8");
			httpPost.setEntity(entity);
			// The header values are captured when the request is built, so a login that completes
			// later does not change a request already prepared here.
			httpPost.addHeader("X-CSRF-Token", Constants.LOGIN_TOKEN);
			httpPost.addHeader("Cookie",
					String.format("%s=%s", Constants.LOGIN_SESSION_NAME, Constants.LOGIN_SESSION_ID)); // 注意这个client应该是sessionId=xxxxxxx形式传输
			httpPost.addHeader("sessid", Constants.LOGIN_SESSION_ID);
			JSONObject jsonRsp = executePost(httpPost);
			if (jsonRsp != null) {
				try {
					int code = jsonRsp.getInt("code");
					back.setCode(code);
					if (code == 0) {
						back.setData(parseJsonObject(jsonRsp.getString("data")));
					} else {
						back.setMessage(jsonRsp.getString("msg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return back;
	}

	/**
	 * PUT counterpart of postFormWithSession with identical encoding, headers and envelope
	 * handling; updateAccountInfo uses it for profile field changes.
	 */
	public static JsonBack putForm(String url, Map<String, String> params) {
		System.out.println("http req: " + url);
		HttpPut httpPut = new HttpPut(url);
		JsonBack back = new JsonBack();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		if (params != null) {
			for (String key : params.keySet()) {
				list.add(new BasicNameValuePair(key, params.get(key)));
			}
		}
		try {
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(list, "utf-8");
			httpPut.setEntity(entity);
			httpPut.addHeader("X-CSRF-Token", Constants.LOGIN_TOKEN);
			httpPut.addHeader("Cookie", String.format("%s=%s", Constants.LOGIN_SESSION_NAME, Constants.LOGIN_SESSION_ID)); // 注意这个client应该是sessionId=xxxxxxx形式传输
			httpPut.addHeader("sessid", Constants.LOGIN_SESSION_ID);
			// A null reply from executePut leaves back untouched, which callers see as neither
			// success nor a positive error code.
			JSONObject jsonRsp = executePut(httpPut);
			if (jsonRsp != null) {
				try {
					int code = jsonRsp.getInt("code");
					back.setCode(code);
					if (code == 0) {
						back.setData(parseJsonObject(jsonRsp.getString("data")));
					} else {
						back.setMessage(jsonRsp.getString("msg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return back;
	}

	/**
	 * 发送请求
	 */
	private static JSONObject executePost(HttpPost http) {
		JSONObject result = null;
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			HttpResponse response = client.execute(http);
			System.out.println("http response.getStatusLine().getStatusCode() :"
					+ response.getStatusLine().getStatusCode() + "  "
					+ Util.nullToEmpty(response.getStatusLine().getReasonPhrase()));
			// Status handling matches executeGet, except that a non-200 reply is still read in the
			// else branch below.
			if (response.getStatusLine().getStatusCode() == 200) {
				String strResult = null;
				try {
					strResult = readStream(response.getEntity().getContent());
					System.out.println("http strResult1 = " + strResult);
					result = parseJsonObject(strResult);
				} catch (IllegalStateException e) {
					e.printStackTrace();
					return result;
				} catch (IOException e) {
					e.printStackTrace();
					return result;
				} catch (JSONException e) {
					e.printStackTrace();
					return result;
				}
			} else {
				// For a non-200 reply the body is read only to print it; result stays null, so
				// callers see the same outcome as a network failure.
				String strResult = null;
				try {
					strResult = readStream(response.getEntity().getContent());
					System.out.println("strResult1 = " + strResult);
				} catch (IOException e) {
					e.printStackTrace();
					return result;
				}
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return result;
		} catch (IOException e) {
			e.printStackTrace();
			return result;
		} finally {
			if (client.getConnectionManager() != null) {
				client.getConnectionManager().shutdown();
			}
		}
		return result;
	}

	/**
	 * 发送请求
	 */
	private static JSONObject executePut(HttpPut http) {
		JSONObject result = null;
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			HttpResponse response = client.execute(http);
			System.out.println("http response.getStatusLine().getStatusCode() :"
					+ response.getStatusLine().getStatusCode() + "  "
					+ Util.nullToEmpty(response.getStatusLine().getReasonPhrase()));
			// Unlike executePost, a non-200 reply is dropped here without its body being read or
			// printed.
			if (response.getStatusLine().getStatusCode() == 200) {
				String strResult = null;
				try {
					strResult = readStream(response.getEntity().getContent());
					System.out.println("http strResult1 = " + strResult);
					result = parseJsonObject(strResult);
				} catch (IllegalStateException e) {
					e.printStackTrace();
					return result;
				} catch (IOException e) {
					e.printStackTrace();
					return result;
				} catch (JSONException e) {
					e.printStackTrace();
					return result;
				}
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return result;
		} catch (IOException e) {
			e.printStackTrace();
			return result;
		} finally {
			if (client.getConnectionManager() != null) {
				client.getConnectionManager().shutdown();
			}
		}
		return result;
	}

	/**
	 * Shared loader for GET endpoints whose data holds a pager object and a records array, turning
	 * each record into a Good. It returns null, not an empty result, when any JSONException
	 * occurs, and a result with its initial fields when the request or envelope failed, so callers
	 * must handle both outcomes.
	 */
	private static ReturnListObject fetchGoodList(String url) {
		ReturnListObject result = new ReturnListObject();
		JSONObject jsonRoot = HttpManager.executeGetJson(HttpManager.createGet(url));
		if (jsonRoot != null) {
			try {
				result.setCode(0);
				// org.json's get throws JSONException for a missing key instead of returning null,
				// so a reply without pager or records ends in the catch and the method returns
				// null; the null check only filters values that exist.
				if (jsonRoot.get("pager") != null) {
					JSONObject job = new JSONObject(jsonRoot.getString("pager"));
					// pager is read as text and reparsed; total is the server's count of all
					// matching records, not the number of records on this page.
					result.setTotal(job.getInt("total"));
				}
				if (jsonRoot.get("records") != null) {
					List<Good> goodList = new ArrayList<Good>();
					JSONArray jsonArray = jsonRoot.getJSONArray("records");
					JSONObject jsonObject = null;
					for (int i = 0; i < jsonArray.length(); i++) {
						Good good = new Good();
						// The cast assumes each record is a JSON object; any other element type
						// throws ClassCastException, which the JSONException catch does not
						// handle.
						jsonObject = (JSONObject) jsonArray.get(i);

						good.setId(JSONUtil.optInt(jsonObject, "nid", -1));
						good.setName(JSONUtil.optString(jsonObject, "title", ""));
						good.setFromType(JSONUtil.optString(jsonObject, "type", ""));
						good.setSummary(JSONUtil.optString(jsonObject, "summary", ""));
						good.setHasVideo(JSONUtil.optInt(jsonObject, "has_video", 0));
						good.setImageUrl(JSONUtil.optString(jsonObject, "thumbnail", ""));
						// date is treated as seconds and converted to milliseconds for DateUtil;
						// the 1000L makes the product a long, because 1500000000 seconds becomes
						// 1500000000000 ms, far past the int limit of 2147483647. Zero or a
						// missing date leaves the Good's date null.
						int dateInt = JSONUtil.optInt(jsonObject, "date", 0);
						String timeStr = dateInt > 0 ? DateUtil.formatDateTime(dateInt * 1000L) : null;
						good.setDate(timeStr);
						good.setAddress(JSONUtil.optString(jsonObject, "address", ""));
						good.setStatus(JSONUtil.optInt(jsonObject, "status", -1));
						good.setVisitTotal(JSONUtil.optInt(jsonObject, "visit_total", 0));
						good.setWapLinkUrl(JSONUtil.optString(jsonObject, "url", ""));
						good.setRegistration(JSONUtil.optBoolean(jsonObject, "registration", false));

						goodList.add(good);
					}
					result.setList(goodList);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}
		return result;
	}

	/**
	 * Loads one page of videos, where type 0 selects vod, 1 live and 2 parkshow, and any other
	 * value sends no type filter. Unlike fetchGoodList, a JSONException here returns the partly
	 * filled result with code 0 rather than null.
	 */
	public static ReturnListObject getVideos(int page, String tag, int type) {
		ReturnListObject result = new ReturnListObject();
		// Filters are appended with a leading '&' right after the '?', so the URL sent reads like
		// videos.json?&type=vod&pagesize=…&page=….
		String url = portal() + "/mobile_api/content/videos.json?";
		if (type == 0) {
			url += "&type=vod";
		} else if (type == 1) {
			url += "&type=live";
		} else if (type == 2) {
			url += "&type=parkshow";
		}
		// page counts from 1 here while the server's index counts from 0, so page 1 asks for
		// page=0 and page 3 for page=2; the page size comes from Constants.pageLimit.
		url += "&pagesize=" + Constants.pageLimit + "&page=" + (page - 1);
		JSONObject jsonRoot = HttpManager.executeGetJson(HttpManager.createGet(url));
		if (jsonRoot != null) {
			try {
				result.setCode(0);
				if (jsonRoot.get("pager") != null) {
					JSONObject job = new JSONObject(jsonRoot.getString("pager"));
					result.setTotal(job.getInt("total"));
				}
				if (jsonRoot.get("records") != null) {
					List<Good> goodList = new ArrayList<Good>();
					JSONArray jsonArray = jsonRoot.getJSONArray("records");
					JSONObject jsonObject = null;
					for (int i = 0; i < jsonArray.length(); i++) {
						Good good = new Good();
						jsonObject = (JSONObject) jsonArray.get(i);

						good.setId(JSONUtil.optInt(jsonObject, "nid", -1));
						good.setName(JSONUtil.optString(jsonObject, "title", ""));
						good.setFromType(JSONUtil.optString(jsonObject, "type", ""));
						good.setImageUrl(JSONUtil.optString(jsonObject, "thumbnail", ""));
						int dateInt = JSONUtil.optInt(jsonObject, "date", 0);
						String timeStr = dateInt > 0 ? DateUtil.formatDateTime(dateInt * 1000L) : null;
						good.setDate(timeStr);
						good.setStatus(JSONUtil.optInt(jsonObject, "status", 0));
						good.setWapLinkUrl(JSONUtil.optString(jsonObject, "url", ""));

						goodList.add(good);
					}
					result.setList(goodList);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Asks the server to send a verification code to mobile; type 0, 1 and 2 map to the register,
	 * update_phone and reset_pass usages, and other values send no usage field. It returns 0 only
	 * when the envelope code is 0, and 1 in every other case, including a failed request or a
	 * negative code, because ret starts at 1.
	 */
	public static int requestVerifyCode(String mobile, int type) {
		int ret = 1;
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		// register 注册 ; update_phone 更换手机 ; reset_pass 忘记密码
		if (type == 0) {
			params.put("usage", "register");
		} else if (type == 1) {
			params.put("usage", "update_phone");
		} else if (type == 2) {
			params.put("usage", "reset_pass");
		}

		JsonBack jsonBack = HttpManager.postFormWithSession(
				portal() + "/mobile_api/profile/request_code.json", params);
		if (jsonBack != null && jsonBack.getCode() == 0) {
			ret = 0;
		} else if (jsonBack != null && jsonBack.getCode() > 0) {
			ret = 1;
		}
		return ret;
	}

	/**
	 * 将输入流转换成字符串
	 */
	private static String readStream(InputStream is) {
		InputStreamReader in = null;
		in = new InputStreamReader(is);
		BufferedReader bufferedReader = new BufferedReader(in);
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			// readLine strips line terminators, so a multi-line body is joined into a single line;
			// for JSON whose line breaks sit between tokens the parsed result is unchanged.
			while ((line = bufferedReader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				// Closing the underlying stream also releases the HTTP entity content; the readers
				// wrapping it are not closed separately.
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	/**
	 * Logs in with the mobile number, password and form code from user through postForm, which
	 * sends no session headers. On success it sets code 0 and the uid only when data.user parses,
	 * and separately overwrites the session id, session name and token in Constants that later
	 * session requests send. A positive server code gives code 1 with the server message; other
	 * failures leave the result at its initial values.
	 */
	public static ReturnListObject login(User user) {
		ReturnListObject result = new ReturnListObject();
		Map<String, String> params = new HashMap<String, String>();
		params.put("name", user.getMobile());
		params.put("pass", user.getPassword());
		params.put("code", user.getFormCode());
		JsonBack back = HttpManager.postForm(portal() + "/mobile_api/account.json", params);
		if (back != null && back.getCode() == 0) {
			try {
				String userStr = JSONUtil.optString(back.getData(), "user", null);
				if (userStr != null) {
					JSONObject userObj = parseJsonObject(userStr);
					if (userObj != null) {
						result.setUid(JSONUtil.optInt(userObj, "uid", -1));
						result.setCode(0);
					}
				}

				// Missing session keys become empty strings, so a success reply without them
				// clears any earlier session instead of keeping it; a JSONException from parsing
				// user skips these assignments entirely.
				Constants.LOGIN_SESSION_ID = JSONUtil.optString(back.getData(), "sessid", "");
				Constants.LOGIN_SESSION_NAME = JSONUtil.optString(back.getData(), "session_name", "");
				Constants.LOGIN_TOKEN = JSONUtil.optString(back.getData(), "token", "");
				// "top_keywords": [ "展览", "说明会", "参观" ]
				String topKeywords = JSONUtil.optString(back.getData(), "top_keywords", null);
				// The first and last characters are dropped and every double quote removed; when
				// the value arrives as array text such as ["a","b"], this leaves a,b in
				// Constants.TOP_KEYWORDS.
				if (StringUtil.isNotEmpty(topKeywords) && topKeywords.length() > 0) {
					Constants.TOP_KEYWORDS = topKeywords.substring(1, topKeywords.length() - 1);
					Constants.TOP_KEYWORDS = Constants.TOP_KEYWORDS.replaceAll("\"", "");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (back != null && back.getCode() > 0) {
			result.setCode(1);
			result.setMessage(back.getMessage());
		}

		return result;
	}

	/**
	 * Checks for an update with a fixed query of version=2.0&num=0. When update is greater than 0,
	 * url, update and desc (as the message) are filled; otherwise only code 0 is set, and a failed
	 * request leaves code at its initial value.
	 */
	public static ReturnObject checkVersion() {
		ReturnObject result = new ReturnObject();
		JSONObject jsonRoot = HttpManager.executeGetJson(HttpManager
				.createGet(portal() + "/mobile_api/app/android/get_version.json?version=2.0&num=0"));
		if (jsonRoot != null) {
			result.setCode(0);
			int update = JSONUtil.optInt(jsonRoot, "update", -1);
			if (update > 0) {
				result.setUrl(JSONUtil.optString(jsonRoot, "url", null));
				result.setUpdate(update);
				result.setMessage(JSONUtil.optString(jsonRoot, "desc", null));
			}
		}
		return result;
	}

	/**
	 * Loads the profile of the user id from UserHelper through a GET carrying the session headers.
	 * Flags arrive as integers and only the value 1 counts as true. A null envelope sets code 1,
	 * while a JSONException from the permissions text leaves the result without a user and with
	 * its initial code.
	 */
	public static ReturnListObject getUserInfo() {
		ReturnListObject result = new ReturnListObject();
		JSONObject jsonRoot = HttpManager.executeGetJson(HttpManager
				.createGet(portal() + "/mobile_api/account/" + UserHelper.getUserId() + ".json"));
		if (jsonRoot != null) {
			try {
				User user = new User();
				user.setId(JSONUtil.optInt(jsonRoot, "uid", -1));
				user.setName(JSONUtil.optString(jsonRoot, "name", ""));
				user.setEmail(JSONUtil.optString(jsonRoot, "mail", ""));
				user.setMailAuth((JSONUtil.optInt(jsonRoot, "mail_verified", 0) == 1));
				user.setMobile(JSONUtil.optString(jsonRoot, "mobile_phone", ""));
				user.setTrueName(JSONUtil.optString(jsonRoot, "true_name", ""));
				user.setNickName(JSONUtil.optString(jsonRoot, "nickname", ""));
				user.setPicUrl(JSONUtil.optString(jsonRoot, "picture", ""));
				user.setRealAuth(JSONUtil.optInt(jsonRoot, "real_name_auth", 0) == 1);
				user.setParkAuth(JSONUtil.optInt(jsonRoot, "park_user", 0) == 1);
				// 表明用户权限对象
				String permissionStr = JSONUtil.optString(jsonRoot, "permissions", null);
				if (permissionStr != null) {
					JSONObject permissionObj = parseJsonObject(permissionStr);
					if (permissionObj != null) {
						user.setProjectViewAble(JSONUtil.optInt(permissionObj, "project_view_all", 0) == 1);
						user.setProjectCreateAble(JSONUtil.optInt(permissionObj, "project_create", 0) == 1);
					}
				}
				result.setUser(user);
				result.setCode(0);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			result.setCode(1);
		}
		return result;
	}

	/**
	 * Logs in with username and password, builds a full User from data.user, keeps the supplied
	 * password on that User, and then stores the session values and top keywords in Constants
	 * exactly as login does. Code 0 is set only when the user object parses; a positive server
	 * code gives code 1 with the server message.
	 */
	public static ReturnListObject loginWithPassword(String account, String password) {
		ReturnListObject result = new ReturnListObject();
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", account);
		params.put("password", password);
		JsonBack back = postForm(portal() + "/mobile_api/account/login.json", params);
		if (back != null && back.getCode() == 0) {
			try {
				String userStr = JSONUtil.optString(back.getData(), "user", null);
				if (userStr != null) {
					JSONObject userObj = parseJsonObject(userStr);
					if (userObj != null) {
						User user = new User();
						user.setId(JSONUtil.optInt(userObj, "uid", -1));
						user.setName(JSONUtil.optString(userObj, "name", ""));
						user.setEmail(JSONUtil.optString(userObj, "mail", ""));
						user.setMobile(JSONUtil.optString(userObj, "mobile_phone", ""));
						user.setTrueName(JSONUtil.optString(userObj, "true_name", ""));
						user.setNickName(JSONUtil.optString(userObj, "nickname", ""));
						user.setMailAuth((JSONUtil.optInt(userObj, "mail_verified", 0) == 1));
						user.setParkAuth(JSONUtil.optInt(userObj, "park_user", 0) == 1);
						user.setRealAuth(JSONUtil.optInt(userObj, "real_name_auth", 0) == 1);
						// 表明用户权限对象
						String permissionStr = JSONUtil.optString(userObj, "permissions", null);
						if (permissionStr != null) {
							JSONObject permissionObj = parseJsonObject(permissionStr);
							if (permissionObj != null) {
								user.setProjectViewAble(JSONUtil.optInt(permissionObj, "project_view_all", 0) == 1);
								user.setProjectCreateAble(JSONUtil.optInt(permissionObj, "project_create", 0) == 1);
							}
						}
						user.setPassword(password);
						// picture may be a plain string or object text with a url key. The raw
						// value is stored first, then replaced by url when it parses:
						// {"url":"a.jpg"} becomes a.jpg, while a plain a.jpg throws, is caught,
						// and stays as it is.
						String picture = JSONUtil.optString(userObj, "picture", "");

						user.setPicUrl(picture);

						if (StringUtil.isNotEmpty(picture)) {
							try {
								picture = JSONUtil.optString(parseJsonObject(picture), "url", "");
								user.setPicUrl(picture);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						result.setUser(user);
						result.setCode(0);
					}
				}

				// These assignments run even when data.user was missing, so a success reply always
				// replaces the stored session with whatever keys it carries.
				Constants.LOGIN_SESSION_ID = JSONUtil.optString(back.getData(), "sessid", "");
				Constants.LOGIN_SESSION_NAME = JSONUtil.optString(back.getData(), "session_name", "");
				Constants.LOGIN_TOKEN = JSONUtil.optString(back.getData(), "token", "");
				// "top_keywords": [ "展览", "说明会", "参观" ]
				String topKeywords = JSONUtil.optString(back.getData(), "top_keywords", null);
				if (StringUtil.isNotEmpty(topKeywords) && topKeywords.length() > 0) {
					Constants.TOP_KEYWORDS = topKeywords.substring(1, topKeywords.length() - 1);
					Constants.TOP_KEYWORDS = Constants.TOP_KEYWORDS.replaceAll("\"", "");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (back != null && back.getCode() > 0) {
			result.setCode(1);
			result.setMessage(back.getMessage());
		}
		return result;
	}

	/**
	 * Third-party login: type is mapped to qq, weixin or weibo via the Constants type ids, and any
	 * other value sends an empty type string. The reply is handled like loginWithPassword,
	 * including the session and keyword updates, except that no password is stored on the User.
	 */
	public static ReturnListObject authLogin(String account, int type, String nickName) {
		ReturnListObject result = new ReturnListObject();

		String accTpye = "";
		if (type == Constants.TYPE_QQ) {
			accTpye = "qq";
		} else if (type == Constants.TYPE_WEIXIN) {
			accTpye = "weixin";
		} else if (type == Constants.TYPE_WEIBO) {
			accTpye = "weibo";
		}

		Map<String, String> params = new HashMap<String, String>();
		params.put("id", account);
		params.put("type", accTpye);
		params.put("nickname", nickName);
		JsonBack back = postForm(portal() + "/mobile_api/account/auth_login.json", params);
		if (back != null && back.getCode() == 0) {
			try {
				String userStr = JSONUtil.optString(back.getData(), "user", null);
				if (userStr != null) {
					JSONObject userObj = parseJsonObject(userStr);
					if (userObj != null) {
						User user = new User();
						user.setId(JSONUtil.optInt(userObj, "uid", -1));
						user.setName(JSONUtil.optString(userObj, "name", ""));
						user.setEmail(JSONUtil.optString(userObj, "mail", ""));
						user.setMobile(JSONUtil.optString(userObj, "mobile_phone", ""));
						user.setTrueName(JSONUtil.optString(userObj, "true_name", ""));
						user.setNickName(JSONUtil.optString(userObj, "nickname", ""));
						user.setMailAuth((JSONUtil.optInt(userObj, "mail_verified", 0) == 1));
						user.setParkAuth(JSONUtil.optInt(userObj, "park_user", 0) == 1);
						user.setRealAuth(JSONUtil.optInt(userObj, "real_name_auth", 0) == 1);
						// 表明用户权限对象
						String permissionStr = JSONUtil.optString(userObj, "permissions", null);
						if (permissionStr != null) {
							JSONObject permissionObj = parseJsonObject(permissionStr);
							if (permissionObj != null) {
								user.setProjectViewAble(JSONUtil.optInt(permissionObj, "project_view_all", 0) == 1);
								user.setProjectCreateAble(JSONUtil.optInt(permissionObj, "project_create", 0) == 1);
							}
						}

						String picture = JSONUtil.optString(userObj, "picture", "");

						user.setPicUrl(picture);

						if (StringUtil.isNotEmpty(picture)) {
							try {
								picture = JSONUtil.optString(parseJsonObject(picture), "url", "");
								user.setPicUrl(picture);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						result.setUser(user);
						result.setCode(0);
					}
				}

				Constants.LOGIN_SESSION_ID = JSONUtil.optString(back.getData(), "sessid", "");
				Constants.LOGIN_SESSION_NAME = JSONUtil.optString(back.getData(), "session_name", "");
				Constants.LOGIN_TOKEN = JSONUtil.optString(back.getData(), "token", "");
				// "top_keywords": [ "展览", "说明会", "参观" ]
				String topKeywords = JSONUtil.optString(back.getData(), "top_keywords", null);
				if (StringUtil.isNotEmpty(topKeywords) && topKeywords.length() > 0) {
					Constants.TOP_KEYWORDS = topKeywords.substring(1, topKeywords.length() - 1);
					Constants.TOP_KEYWORDS = Constants.TOP_KEYWORDS.replaceAll("\"", "");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (back != null && back.getCode() > 0) {
			result.setCode(1);
			result.setMessage(back.getMessage());
		}

		return result;
	}

	/**
	 * Changes one profile field per call, chosen by type: 1 nickname, 2 mail, 3 mobile_phone, 4
	 * true_name. Any other type sends an empty PUT. Nickname and true name pass through
	 * StringUtil.escapeHtml while mail and phone go as given. As in the other wrappers, only code
	 * 0 and positive codes change the result, so a failed request or negative code leaves it
	 * untouched.
	 */
	public static ReturnObject updateAccountInfo(String uid, int type, String email, String phone, String trueName,
			String nickname) {
		ReturnObject result = new ReturnObject();
		// 修改用户信息 PUT /account/{uid}.json
		// nickname(昵称), mail(邮箱), mobile_phone(手机), true_name(真实姓名)
		Map<String, String> params = new HashMap<String, String>();
		if (type == 1) {
			params.put("nickname", StringUtil.escapeHtml(nickname));
		} else if (type == 2) {
			params.put("mail", email);
		} else if (type == 3) {
			params.put("mobile_phone", phone);
		} else if (type == 4) {
			params.put("true_name", StringUtil.escapeHtml(trueName));
		}
		String path = portal() + "/mobile_api/account/" + uid + ".json";
		JsonBack jsonBack = HttpManager.putForm(path, params);
		if (jsonBack != null && jsonBack.getCode() == 0) {
			result.setCode(0);
		} else if (jsonBack != null && jsonBack.getCode() > 0) {
			result.setCode(1);
			result.setMessage(jsonBack.getMessage());
		}

		return result;
	}

	/**
	 * Sends the new phone with verifyCode as the code field and the argument named code as the
	 * password field, to the account path of the given uid with session headers.
	 */
	public static ReturnObject updatePhone(String code, String phone, String verifyCode, String uid) {
		ReturnObject result = new ReturnObject();
		// 修改用户信息
		// 修改手机 POST /account/{uid}/update_phone.json
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile_phone", phone);
		params.put("code", verifyCode);
		params.put("password", code);
		String path = portal() + "/mobile_api/account/" + uid + "/update_phone.json";
		JsonBack jsonBack = HttpManager.postFormWithSession(path, params);
		if (jsonBack != null && jsonBack.getCode() == 0) {
			result.setCode(0);
		} else if (jsonBack != null && jsonBack.getCode() > 0) {
			result.setCode(1);
			result.setMessage(jsonBack.getMessage());
		}
		return result;
	}

	/**
	 * Requests a new password for the phone number in account using a verification code, typically
	 * one obtained through requestVerifyCode with type 2; the reply maps to code 0 or to code 1
	 * with the server message.
	 */
	public static ReturnListObject requestNewPassword(String account, String verifyCode) {
		ReturnListObject result = new ReturnListObject();
		// POST /account/request_new_password.json
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile_phone", account);
		params.put("code", verifyCode);
		JsonBack jsonBack = HttpManager.postFormWithSession(
				portal() + "/mobile_api/account/request_new_password.json", params);
		if (jsonBack != null && jsonBack.getCode() == 0) {
			result.setCode(0);
		} else if (jsonBack != null && jsonBack.getCode() > 0) {
			result.setCode(1);
			result.setMessage(jsonBack.getMessage());
		}

		return result;
	}

	/**
	 * Sends current_pass and the new password for the given uid; the stored session values are not
	 * changed by this call.
	 */
	public static ReturnListObject updatePassword(String uid, String newPass, String currentPass) {
		ReturnListObject result = new ReturnListObject();
		// POST /account/{uid}/update_pass.json
		Map<String, String> params = new HashMap<String, String>();
		params.put("current_pass", currentPass);
		params.put("password", newPass);
		String path = portal() + "/mobile_api/account/" + uid + "/update_pass.json";
		JsonBack jsonBack = HttpManager.postFormWithSession(path, params);
		if (jsonBack != null && jsonBack.getCode() == 0) {
			result.setCode(0);
		} else if (jsonBack != null && jsonBack.getCode() > 0) {
			result.setCode(1);
			result.setMessage(jsonBack.getMessage());
		}
		return result;
	}

	/**
	 * Parse helper used throughout: input that StringUtil.isEmpty reports as empty yields null,
	 * and any other malformed text throws JSONException to the caller, whose catch decides whether
	 * the whole result is dropped or kept partial.
	 */
	private static JSONObject parseJsonObject(String jsonStr) throws JSONException {
		if (StringUtil.isEmpty(jsonStr)) {
			return null;
		}
		JSONObject jsonObject = new JSONObject(jsonStr);
		return jsonObject;
	}

	/**
	 * Loads a subject's detail from three sections of data: content, recommendations and comments.
	 * A JSONException in any section stops the rest, leaving earlier fields filled and code 0;
	 * because get throws on a missing key, a reply without recommendations also ends before
	 * comments are read.
	 */
	public static ReturnEntityObject getSubjectDetail(String sessid, long id) {
		ReturnEntityObject result = new ReturnEntityObject();
		JSONObject jsonRoot = HttpManager.executeGetJson(HttpManager
				.createGet(portal() + "/mobile_api/subject/" + id + ".json"));
		if (jsonRoot != null) {
			try {

				result.setCode(0);
				if (jsonRoot.get("content") != null) {
					String contentStr = JSONUtil.optString(jsonRoot, "content", null);
					if (contentStr != null) {
						// The JSONObject constructor either returns an object or throws, so the
						// content fields below are only reached with a parsed object.
						JSONObject contentObject = new JSONObject(contentStr);
						if (contentObject != null) {
							result.setId(JSONUtil.optInt(contentObject, "nid", -1));
							result.setType(JSONUtil.optInt(contentObject, "type", -1));
							result.setTitle(JSONUtil.optString(contentObject, "title", ""));
							int dateint = JSONUtil.optInt(contentObject, "created", 0);
							String timeStr = dateint > 0 ? DateUtil.formatDateTime(dateint * 1000L) : null;
							result.setDate(timeStr);
							String thumStr = JSONUtil.optString(contentObject, "thumbnail", "");
							result.setThumbnail(thumStr);

							// thumbnail may be object text with a url key; when it is not valid
							// JSON this local catch keeps the raw string set just above and the
							// rest of the content is still read.
							try {
								// 缩略图是带 url 字段的对象
								if (StringUtil.isNotEmpty(thumStr)) {
									JSONObject thumbnailObj = new JSONObject(contentObject.getString("thumbnail"));
									result.setThumbnail(JSONUtil.optString(thumbnailObj, "url", ""));
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}

							result.setDescription(JSONUtil.optString(contentObject, "description", ""));
							result.setUrl(JSONUtil.optString(contentObject, "url", ""));
							// { "nid": "34", "name": "admin", "position": "系统管理员" },
							String writerStr = JSONUtil.optString(contentObject, "writer", "");
							if (StringUtil.isNotEmpty(writerStr)) {
								// writer is parsed without a local catch, so malformed writer text
								// ends the whole parse at the outer catch, unlike thumbnail.
								JSONObject writerObject = new JSONObject(writerStr);
								result.setWriterId(JSONUtil.optInt(writerObject, "nid", -1));
								result.setWriterName(JSONUtil.optString(writerObject, "name", ""));
								result.setWriterPosition(JSONUtil.optString(writerObject, "position", ""));
							}
							result.setAccessControl(JSONUtil.optInt(contentObject, "access_control", 0));

							// "broadcast": { "address": "", "end_time": "",
							// "start_time": "", "status": 0, "url": "" },
							String broadcastStr = JSONUtil.optString(contentObject, "broadcast", "");
							if (StringUtil.isNotEmpty(broadcastStr)) {
								ReturnEntityObject.Broadcast broadcast = new ReturnEntityObject.Broadcast();
								JSONObject broadcastObject = new JSONObject(broadcastStr);
								broadcast.setStatus(JSONUtil.optInt(broadcastObject, "status", 0));
								// Broadcast times are seconds converted to milliseconds; a zero or
								// missing value leaves that time unset on the Broadcast.
								int dateint1 = JSONUtil.optInt(broadcastObject, "start_time", 0);
								if (dateint1 > 0) {
									broadcast.setStartTime(DateUtil.formatDateTime(dateint1 * 1000L));
								}

								dateint1 = JSONUtil.optInt(broadcastObject, "end_time", 0);
								if (dateint1 > 0) {
									broadcast.setEndTime(DateUtil.formatDateTime(dateint1 * 1000L));
								}

								broadcast.setAddress(JSONUtil.optString(broadcastObject, "address", ""));
								broadcast.setUrl(JSONUtil.optString(broadcastObject, "url", ""));
								// getSummary is called only after status, times, address and url
								// are set, so whatever it derives from them is complete before it
								// is copied to broadcastTime.
								result.setBroadcastTime(broadcast.getSummary());
								result.setBroadcast(broadcast);
								result.setHasBroadcast(true);
							} else {
								result.setHasBroadcast(false);
							}
							result.setVisitTotal(JSONUtil.optInt(contentObject, "visit_total", 0));

						}
					}
				}
				if (jsonRoot.get("recommendations") != null) {

					JSONArray recommendations = jsonRoot.getJSONArray("recommendations");
					if (recommendations != null && recommendations.length() > 0) {
						List<Good> recommendationList = new ArrayList<Good>();
						JSONObject jsonObject = null;
						for (int i = 0; i < recommendations.length(); i++) {
							Good good = new Good();
							jsonObject = (JSONObject) recommendations.get(i);
							good.setId(JSONUtil.optInt(jsonObject, "nid", -1));
							good.setName(JSONUtil.optString(jsonObject, "title", ""));
							// Recommendation records reuse Good fields: type goes into onSellFlag,
							// investment_region into address, investment into off, duration into
							// summary, and formatted duration_start and duration_end into oldPrice
							// and newPrice; screens reading these lists must follow the same
							// mapping.
							good.setOnSellFlag(JSONUtil.optInt(jsonObject, "type", -1));
							good.setImageUrl(JSONUtil.optString(jsonObject, "thumbnail", ""));
							int dateInt = JSONUtil.optInt(jsonObject, "date", 0);
							String timeStr = dateInt > 0 ? DateUtil.formatDateTime(dateInt * 1000L) : null;
							good.setDate(timeStr);
							good.setVisitTotal(JSONUtil.optInt(jsonObject, "visit_total", 0));
							good.setWapLinkUrl(JSONUtil.optString(jsonObject, "url", ""));
							good.setAddress(JSONUtil.optString(jsonObject, "investment_region", ""));
							good.setOff(JSONUtil.optString(jsonObject, "investment", ""));
							good.setSummary(JSONUtil.optString(jsonObject, "duration", ""));
							int longDate = JSONUtil.optInt(jsonObject, "duration_start", 0);
							String durationStart = longDate > 0 ? DateUtil.formatDateTime(longDate * 1000L) : null;
							good.setOldPrice(durationStart);
							longDate = JSONUtil.optInt(jsonObject, "duration_end", 0);
							String durationEnd = longDate > 0 ? DateUtil.formatDateTime(longDate * 1000L) : null;
							good.setNewPrice(durationEnd);
							recommendationList.add(good);
						}
						result.setRecommendations(recommendationList);
					}
				}

				if (jsonRoot.get("comments") != null) {
					JSONArray comments = jsonRoot.getJSONArray("comments");
					if (comments != null && comments.length() > 0) {
						// Comments are also stored as Good objects: nickname as name, picture as
						// image URL, description as summary and the date formatted from seconds.
						List<Good> commentList = new ArrayList<Good>();
						JSONObject jsonObject = null;
						for (int i = 0; i < comments.length(); i++) {
							Good good = new Good();
							jsonObject = (JSONObject) comments.get(i);
							good.setName(JSONUtil.optString(jsonObject, "nickname", ""));
							good.setImageUrl(JSONUtil.optString(jsonObject, "picture", ""));
							int dateInt = JSONUtil.optInt(jsonObject, "date", 0);
							String timeStr = dateInt > 0 ? DateUtil.formatDateTime(dateInt * 1000L) : null;
							good.setDate(timeStr);
							good.setSummary(JSONUtil.optString(jsonObject, "description", ""));
							commentList.add(good);
						}
						result.setComments(commentList);
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Loads an entity's header (nid, name, position and avatar) and one page of its articles. The
	 * query uses bracketed parameter names sent unencoded, with the page converted to the server's
	 * index that starts at 0. The article records are stored through setComments and their total
	 * through setTotal.
	 */
	public static ReturnEntityObject getEntityArticles(String sessid, long id, int page) {
		ReturnEntityObject result = new ReturnEntityObject();
		String path = portal() + "/mobile_api/entity/" + id + ".json";
		path = path + ("?articles[page]=" + (page - 1) + "&articles[pagesize]=" + Constants.pageLimit);
		JSONObject jsonRoot = HttpManager.executeGetJson(HttpManager.createGet(path));
		if (jsonRoot != null) {
			try {
				result.setCode(0);
				if (jsonRoot.get("entity") != null) {
					String entityStr = JSONUtil.optString(jsonRoot, "entity", null);
					if (entityStr != null) {
						JSONObject childObj = new JSONObject(entityStr);
						if (childObj != null) {
							result.setId(JSONUtil.optInt(childObj, "nid", -1));
							// The entity's name is stored as the title and its position as the
							// description of the result.
							result.setTitle(JSONUtil.optString(childObj, "name", "")); // name
							result.setDescription(JSONUtil.optString(childObj, "position", "")); // position
							String avatar = JSONUtil.optString(childObj, "avatar", "");
							result.setPhotoUrl(avatar);
						}
					}
				}

				if (jsonRoot.get("articles") != null) {
					String articlesStr = JSONUtil.optString(jsonRoot, "articles", null);
					if (articlesStr != null) {
						// articles is a nested object with its own pager and records, read as text
						// and reparsed; a missing pager or records key throws and leaves the
						// article list unset.
						JSONObject articlesObj = new JSONObject(articlesStr);
						if (articlesObj.get("pager") != null) {
							JSONObject job = new JSONObject(articlesObj.getString("pager"));
							result.setTotal(job.getInt("total"));
						}
						if (articlesObj.get("records") != null) {
							List<Good> infoList = new ArrayList<Good>();
							JSONObject jsonObject = null;
							JSONArray infoArray = articlesObj.getJSONArray("records");
							for (int i = 0; i < infoArray.length(); i++) {
								Good good = new Good();
								jsonObject = (JSONObject) infoArray.get(i);
								good.setId(JSONUtil.optInt(jsonObject, "nid", -1));
								good.setName(JSONUtil.optString(jsonObject, "title", ""));
								good.setImageUrl(JSONUtil.optString(jsonObject, "thumbnail", ""));
								int dateInt = JSONUtil.optInt(jsonObject, "date", 0);
								String timeStr = dateInt > 0 ? DateUtil.formatDateTime(dateInt * 1000L) : null;
								good.setDate(timeStr);
								good.setStatus(JSONUtil.optInt(jsonObject, "status", -1));
								good.setVisitTotal(JSONUtil.optInt(jsonObject, "visit_total", 0));
								good.setWapLinkUrl(JSONUtil.optString(jsonObject, "url", ""));
								infoList.add(good);
							}
							result.setComments(infoList);
						}
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Uploads a profile picture for uid as Base64 text in a session form POST. It returns "" when
	 * the request fails, the url from the returned picture object on success, the raw picture text
	 * if that text does not parse, or null when a success reply has no picture key.
	 */
	public static String uploadPicture(byte[] args, String uid) {
		String ret = "";
		// Base64.DEFAULT inserts a line break every 76 output characters; form encoding then
		// percent-escapes those breaks along with the rest of the text.
		String pic = Base64.encodeToString(args, 0, args.length, Base64.DEFAULT);
		Map<String, String> params = new HashMap<String, String>();
		params.put("file", pic);
		params.put("filename", "myPic.jpg");
		String path = portal() + "/mobile_api/account/" + uid + "/update_picture.json";
		JsonBack back = HttpManager.postFormWithSession(path, params);
		if (back != null && back.getCode() == 0) {
			try {
				ret = JSONUtil.optString(back.getData(), "picture", null);
				if (ret != null) {
					JSONObject resObj = parseJsonObject(ret);
					if (resObj != null) {
						ret = JSONUtil.optString(resObj, "url", "");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

	/**
	 * Loads one page of articles, where tag 0 to 3 selects park, policy, enterprise or investment
	 * and other values send no type. A non-empty tagKey is added as keywords, and the returned
	 * object comes from fetchGoodList, so it can be null.
	 */
	public static ReturnListObject getArticles(int page, int tag, String tagKey) {
		ReturnListObject result = new ReturnListObject();
		result.setPage(page);
		String url = portal() + "/mobile_api/content/articles.json?";
		if (tag == 0) {
			url = url + "&type=park";
		} else if (tag == 1) {
			url = url + "&type=policy";
		} else if (tag == 2) {
			url = url + "&type=enterprise";
		} else if (tag == 3) {
			url = url + "&type=investment";
		}
		url = url + "&pagesize=" + Constants.pageLimit + "&page=" + (page - 1);
		if (!TextUtils.isEmpty(tagKey)) {
			try {
				// URLEncoder uses form encoding, so a space becomes '+' and non-ASCII text becomes
				// percent-encoded UTF-8 bytes, e.g. "a b" becomes a+b.
				url = url + "&keywords=" + URLEncoder.encode(tagKey, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		result = fetchGoodList(url);
		return result;
	}

	/**
	 * Loads one page of parks, optionally filtered by searchValue as keywords. Each record keeps
	 * only id, name and a summary built from main_projects; any JSONException, including a record
	 * without main_projects, returns null.
	 */
	public static ReturnListObject getParks(int page, String searchValue) {
		ReturnListObject result = new ReturnListObject();
		result.setPage(page);
		String url = portal() + "/mobile_api/park.json?pagesize=" + Constants.pageLimit + "&page="
				+ (page - 1);
		if (StringUtil.isNotEmpty(searchValue)) {
			try {
				url = url + ("&parameters[filter][keywords]=" + URLEncoder.encode(searchValue, "utf-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		JSONObject jsonRoot = HttpManager.executeGetJson(HttpManager.createGet(url));
		if (jsonRoot != null) {
			try {
				result.setCode(0);
				if (jsonRoot.get("pager") != null) {
					JSONObject job = new JSONObject(jsonRoot.getString("pager"));
					result.setTotal(job.getInt("total"));
				}
				if (jsonRoot.get("records") != null) {
					List<Good> parkList = new ArrayList<Good>();
					JSONArray jsonArray = jsonRoot.getJSONArray("records");
					JSONObject jsonObject = null;
					for (int i = 0; i < jsonArray.length(); i++) {
						Good good = new Good();
						jsonObject = (JSONObject) jsonArray.get(i);
						good.setId(JSONUtil.optInt(jsonObject, "nid", -1));
						good.setName(JSONUtil.optString(jsonObject, "name", ""));
						// 主导产业拼接成一个摘要
						JSONArray bankArray = jsonObject.getJSONArray("main_projects");
						if (bankArray != null && bankArray.length() > 0) {
							String merchentItem = "";
							for (int a = 0; a < bankArray.length(); a++) {
								String name = (String) bankArray.get(a);
								if (!TextUtils.isEmpty(name)) {
									name = name.replaceAll("\n", "");
									name = name.replaceAll(" ", "");
									// Newlines and spaces are removed from each name and a
									// full-width comma follows every entry, so ["a b", "c"]
									// becomes ab，c， with a trailing comma; empty names are
									// skipped.
									merchentItem += name + "，";
								}
							}
							good.setSummary(merchentItem);
						}

						parkList.add(good);
					}
					result.setList(parkList);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}
		return result;
	}

	/**
	 * Loads one park's profile and its articles. Unlike the list loaders, a JSONException here is
	 * printed and the partly filled parkInfo is returned with code 0, never null.
	 */
	public static YuanQuInfo getParkInfo(long articleId) {
		YuanQuInfo parkInfo = new YuanQuInfo();
		JSONObject jsonRoot = HttpManager.executeGetJson(HttpManager
				.createGet(portal() + "/mobile_api/park/" + articleId + ".json"));
		if (jsonRoot != null) {
			try {

				parkInfo.setCode(0);
				if (jsonRoot.get("park") != null) {
					String contentStr = JSONUtil.optString(jsonRoot, "park", null);
					if (contentStr != null) {
						JSONObject parkObject = new JSONObject(contentStr);
						if (parkObject != null) {
							parkInfo.setId(JSONUtil.optInt(parkObject, "nid", -1));
							JSONArray merchentArray = parkObject.getJSONArray("main_projects");
							if (merchentArray != null && merchentArray.length() > 0) {
								List<String> merchentList = new ArrayList<String>();
								for (int a = 0; a < merchentArray.length(); a++) {
									// The cast assumes every main_projects element is a string;
									// any other type throws ClassCastException, which is not
									// caught here.
									String name = (String) merchentArray.get(a);
									if (!TextUtils.isEmpty(name)) {
										name = name.replaceAll("\n", "");
										name = name.replaceAll(" ", "");
										merchentList.add(name);
									}
								}
								parkInfo.setMainProjects(merchentList);
							}
							parkInfo.setName(JSONUtil.optString(parkObject, "name", ""));
							parkInfo.setRating(JSONUtil.optInt(parkObject, "rating", 0));
							parkInfo.setEconomicIndicators(JSONUtil.optString(parkObject, "economic_indicators", ""));
							parkInfo.setInvestmentPolicy(JSONUtil.optString(parkObject, "investment_policy", ""));
							parkInfo.setDescription(JSONUtil.optString(parkObject, "description", ""));
							int dateInt = JSONUtil.optInt(parkObject, "created", 0);
							String timeStr = dateInt > 0 ? DateUtil.formatDateTime(dateInt * 1000L) : null;
							parkInfo.setCreated(timeStr);

						}
					}
				}

				if (jsonRoot.get("park_articles") != null) {
					String contentStr = JSONUtil.optString(jsonRoot, "park_articles", null);
					// An empty park_articles string is skipped instead of being parsed, so the
					// park profile above stays usable.
					if (contentStr != null && contentStr.length() > 0) {
						JSONObject articlesObj = new JSONObject(contentStr);
						if (articlesObj.get("pager") != null) {
							JSONObject job = new JSONObject(articlesObj.getString("pager"));
							parkInfo.setTotal(job.getInt("total"));
						}
						if (articlesObj.get("records") != null) {
							List<Good> infoList = new ArrayList<Good>();
							JSONObject jsonObject = null;
							JSONArray infoArray = articlesObj.getJSONArray("records");
							for (int i = 0; i < infoArray.length(); i++) {
								Good good = new Good();
								jsonObject = (JSONObject) infoArray.get(i);
								good.setId(JSONUtil.optInt(jsonObject, "nid", -1));
								good.setName(JSONUtil.optString(jsonObject, "title", ""));
								good.setImageUrl(JSONUtil.optString(jsonObject, "thumbnail", ""));
								int dateInt = JSONUtil.optInt(jsonObject, "date", 0);
								String timeStr = dateInt > 0 ? DateUtil.formatDateTime(dateInt * 1000L) : null;
								good.setDate(timeStr);
								good.setStatus(JSONUtil.optInt(jsonObject, "status", -1));
								good.setVisitTotal(JSONUtil.optInt(jsonObject, "visit_total", 0));
								good.setWapLinkUrl(JSONUtil.optString(jsonObject, "url", ""));
								infoList.add(good);
							}
							parkInfo.setArticles(infoList);
						}
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return parkInfo;

	}

	/**
	 * Loads one page of a park's news, keeping id, title, summary and a date formatted from
	 * seconds; any JSONException returns null.
	 */
	public static ReturnListObject getParkNews(int page, long articleId) {
		ReturnListObject result = new ReturnListObject();
		result.setPage(page);
		String url = portal() + "/mobile_api/park/" + articleId + "/news.json?pagesize="
				+ Constants.pageLimit + "&page=" + (page - 1);
		JSONObject jsonRoot = HttpManager.executeGetJson(HttpManager.createGet(url));
		if (jsonRoot != null) {
			try {
				result.setCode(0);
				if (jsonRoot.get("pager") != null) {
					JSONObject job = new JSONObject(jsonRoot.getString("pager"));
					result.setTotal(job.getInt("total"));
				}
				if (jsonRoot.get("records") != null) {
					List<Good> newsList = new ArrayList<Good>();
					JSONArray jsonArray = jsonRoot.getJSONArray("records");
					JSONObject jsonObject = null;
					for (int i = 0; i < jsonArray.length(); i++) {
						Good good = new Good();
						jsonObject = (JSONObject) jsonArray.get(i);
						good.setId(JSONUtil.optInt(jsonObject, "nid", -1));
						good.setName(JSONUtil.optString(jsonObject, "title", ""));
						good.setSummary(JSONUtil.optString(jsonObject, "summary", ""));
						int dateInt = JSONUtil.optInt(jsonObject, "date", 0);
						String timeStr = dateInt > 0 ? DateUtil.formatDateTime(dateInt * 1000L) : null;
						good.setDate(timeStr);

						newsList.add(good);
					}
					result.setList(newsList);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}
		return result;
	}

	/**
	 * Loads one page of projects with optional filters from ModelPageParam: sortKey as region,
	 * orderKey as industry, tagKey as enterprise_nature, and scopeKey as the sort field with
	 * sortOrder as the sort mode. Only the keyword is URL-encoded; the other values are appended
	 * as given, so they must already be URL-safe.
	 */
	public static ReturnListObject getProjects(ModelPageParam par) {
		ReturnListObject result = new ReturnListObject();
		result.setPage(par.getPage());
		String url = portal() + "/mobile_api/project.json?pagesize=" + Constants.pageLimit + "&page="
				+ (par.getPage() - 1);
		if (!TextUtils.isEmpty(par.getSortKey())) {
			url = url + "&parameters[filter][region]=" + par.getSortKey();
		}
		if (!TextUtils.isEmpty(par.getOrderKey())) {
			url = url + "&parameters[filter][industry]=" + par.getOrderKey();
		}
		if (!TextUtils.isEmpty(par.getTagKey())) {
			url = url + "&parameters[filter][enterprise_nature]=" + par.getTagKey();
		}
		if (!TextUtils.isEmpty(par.getScopeKey())) {
			url = url + "&parameters[sort][field]=" + par.getScopeKey();
			url = url + "&parameters[sort][mode]=" + par.getSortOrder();
		}

		if (StringUtil.isNotEmpty(par.getKeyword())) {
			try {
				url = url + ("&parameters[filter][keywords]=" + URLEncoder.encode(par.getKeyword(), "utf-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		JSONObject jsonRoot = HttpManager.executeGetJson(HttpManager.createGet(url));
		if (jsonRoot != null) {
			try {
				result.setCode(0);
				if (jsonRoot.get("pager") != null) {
					JSONObject job = new JSONObject(jsonRoot.getString("pager"));
					result.setTotal(job.getInt("total"));
				}
				// total_text is read with optString, so its absence does not throw, unlike pager
				// and records.
				result.setTotalText(JSONUtil.optString(jsonRoot, "total_text", ""));
				if (jsonRoot.get("records") != null) {
					List<Good> projectList = new ArrayList<Good>();
					JSONArray jsonArray = jsonRoot.getJSONArray("records");
					JSONObject jsonObject = null;
					for (int i = 0; i < jsonArray.length(); i++) {
						Good good = new Good();
						jsonObject = (JSONObject) jsonArray.get(i);
						good.setId(JSONUtil.optInt(jsonObject, "nid", -1));
						good.setName(JSONUtil.optString(jsonObject, "title", ""));
						good.setFromType(JSONUtil.optString(jsonObject, "enterprise_nature", ""));
						good.setAddress(JSONUtil.optString(jsonObject, "investment_region", ""));
						good.setNote(JSONUtil.optString(jsonObject, "investment", ""));
						// 企业条件 "duration", "duration_start", "duration_end"
						good.setEndDateTime(JSONUtil.optString(jsonObject, "duration", ""));
						// optInt's value is widened to long and multiplied by 1000L for the full
						// date-time pattern; zero or a missing value yields null instead of a
						// date.
						long durationStart = JSONUtil.optInt(jsonObject, "duration_start", 0);
						String durationStr = durationStart > 0 ? DateUtil.formatWithPattern(
								"yyyy-MM-dd HH:mm:ss", durationStart * 1000L) : null;
						good.setOldPrice(durationStr);
						long durationEnd = JSONUtil.optInt(jsonObject, "duration_end", 0);
						durationStr = durationEnd > 0 ? DateUtil.formatWithPattern("yyyy-MM-dd HH:mm:ss",
								durationEnd * 1000L) : null;
						good.setNewPrice(durationStr);

						// Records reuse Good fields: enterprise_nature goes into fromType,
						// investment into note, duration into endDateTime, the formatted start and
						// end into oldPrice and newPrice, and price into off.
						good.setOff(JSONUtil.optString(jsonObject, "price", ""));
						good.setImageUrl(JSONUtil.optString(jsonObject, "thumbnail", ""));
						projectList.add(good);
					}
					result.setList(projectList);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}
		return result;
	}

	/**
	 * Loads one project's full detail. purchased and can_buy come from the top level of data, the
	 * rest from the project object. Any JSONException, including a reply without project, returns
	 * null and discards the flags already read.
	 */
	public static ProgramInfo getProjectInfo(long projectId) {
		ProgramInfo proInfo = new ProgramInfo();
		JSONObject jsonRoot = HttpManager.executeGetJson(HttpManager
				.createGet(portal() + "/mobile_api/project/" + projectId + ".json"));

		if (jsonRoot != null) {
			try {

				proInfo.setCode(0);
				proInfo.setPurchased(JSONUtil.optInt(jsonRoot, "purchased", 0));
				proInfo.setCanBuy(JSONUtil.optInt(jsonRoot, "can_buy", 0));

				if (jsonRoot.get("project") != null) {
					String contentStr = jsonRoot.getString("project");
					JSONObject contentObject = parseJsonObject(contentStr);
					if (contentObject != null) {
						// nid arrives through optInt and is widened to long for ProgramInfo; the
						// missing-value default -1 keeps its sign.
						proInfo.setId((long) JSONUtil.optInt(contentObject, "nid", -1));
						proInfo.setTitle(JSONUtil.optString(contentObject, "title", ""));
						proInfo.setEnterpriseName(JSONUtil.optString(contentObject, "enterprise_name", ""));
						proInfo.setEnterpriseNature(JSONUtil.optString(contentObject, "enterprise_nature", ""));
						proInfo.setInvestmentRegion(JSONUtil.optString(contentObject, "investment_region", ""));
						proInfo.setInvestment(JSONUtil.optString(contentObject, "investment", ""));
						long durationStart = JSONUtil.optInt(contentObject, "duration_start", 0);
						String durationStr = durationStart > 0 ? DateUtil.formatWithPattern(
								"yyyy-MM-dd HH:mm:ss", durationStart * 1000L) : null;
						proInfo.setDurationStart(durationStr);
						long durationEnd = JSONUtil.optInt(contentObject, "duration_end", 0);
						durationStr = durationEnd > 0 ? DateUtil.formatWithPattern("yyyy-MM-dd HH:mm:ss",
								durationEnd * 1000L) : null;
						proInfo.setDurationEnd(durationStr);
						proInfo.setPrice(JSONUtil.optString(contentObject, "price", ""));
						proInfo.setThumbnail(JSONUtil.optString(contentObject, "thumbnail", ""));

						// 项目基本信息
						proInfo.setIndustry(JSONUtil.optString(contentObject, "industry", ""));
						proInfo.setProjectType(JSONUtil.optString(contentObject, "project_type", ""));
						proInfo.setInvestmentMode(JSONUtil.optString(contentObject, "investment_mode", ""));
						proInfo.setArea(JSONUtil.optString(contentObject, "area", ""));
						proInfo.setPollution(JSONUtil.optString(contentObject, "is_pollution", ""));
						proInfo.setDescription(JSONUtil.optString(contentObject, "description", ""));

						// 联系信息
						proInfo.setContact(JSONUtil.optString(contentObject, "contact", ""));
						proInfo.setPhone(JSONUtil.optString(contentObject, "phone", ""));
						proInfo.setMobilePhone(JSONUtil.optString(contentObject, "mobile_phone", ""));
						proInfo.setEmail(JSONUtil.optString(contentObject, "email", ""));
						proInfo.setFax(JSONUtil.optString(contentObject, "fax", ""));
						proInfo.setEnterpriseScale(JSONUtil.optString(contentObject, "enterprise_scale", ""));
						proInfo.setAddress(JSONUtil.optString(contentObject, "address", ""));

						proInfo.setMaximumPurchases((long) JSONUtil.optInt(contentObject, "maximum_purchases", 0));
						// created is stored as the raw server text here, unlike the other loaders
						// that format date seconds themselves.
						proInfo.setCreated(JSONUtil.optString(contentObject, "created", ""));
						proInfo.setUrl(JSONUtil.optString(contentObject, "url", ""));

						proInfo.setInformationType(JSONUtil.optString(contentObject, "information_type", ""));
						proInfo.setInformationTypeText(JSONUtil.optString(contentObject, "information_type_text", ""));

						proInfo.setProgramSource(JSONUtil.optString(contentObject, "programSource", ""));

					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}

		return proInfo;

	}

	/**
	 * Creates an order for the product ids in nids with the chosen payment and, when given, the
	 * cart ids, using the session headers. Code 0 is set before the reply is parsed, so a parse
	 * failure still reports success with charge or order left empty. The charge value is stored as
	 * raw text.
	 */
	public static OrderCreateResp createOrder(String nids, String payment, String cart_ids) {
		OrderCreateResp orderResp = new OrderCreateResp();
		Map<String, String> params = new HashMap<String, String>();
		params.put("product_nids", nids);
		params.put("payment", payment);
		// TextUtils.isEmpty is true for both null and "", so cart_ids is left out of the form in
		// either case.
		if (!TextUtils.isEmpty(cart_ids)) {
			params.put("cart_ids", cart_ids);
		}
		JsonBack back = postFormWithSession(portal() + "/mobile_api/order.json", params);
		if (back != null && back.getCode() == 0) {
			orderResp.setCode(0);
			try {
				String resultStr = JSONUtil.optString(back.getData(), "charge", null);
				orderResp.setCharge(resultStr);
				resultStr = JSONUtil.optString(back.getData(), "order", null);
				if (resultStr != null) {
					JSONObject orderObject = parseJsonObject(resultStr);
					if (orderObject != null) {
						OrderInfo orderInfo = new OrderInfo();
						orderInfo.setId((long) JSONUtil.optInt(orderObject, "oid", -1));

						orderInfo.setOrderNo(JSONUtil.optString(orderObject, "order_no", ""));
						orderInfo.setAmount(JSONUtil.optInt(orderObject, "amount", -1));

						orderInfo.setSubject(JSONUtil.optString(orderObject, "subject", ""));
						orderInfo.setBody(JSONUtil.optString(orderObject, "body", ""));
						orderInfo.setStatus(JSONUtil.optInt(orderObject, "status", -1));
						orderInfo.setRemark(JSONUtil.optString(orderObject, "remark", ""));
						int dateInt = JSONUtil.optInt(orderObject, "created", 0);
						// Order dates use the short yy-MM-dd pattern, unlike the yyyy-MM-dd used
						// by the order lists.
						String timeStr = dateInt > 0 ? DateUtil.formatWithPattern("yy-MM-dd", dateInt * 1000L) : null;
						orderInfo.setCreated(timeStr);
						orderResp.setOrder(orderInfo);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (back != null && back.getCode() > 0) {
			orderResp.setCode(1);
			orderResp.setMessage(back.getMessage());
		}
		return orderResp;
	}

	/**
	 * Requests a new charge for the existing order oid with the chosen payment; the charge text
	 * and order fields are parsed exactly as in createOrder.
	 */
	public static OrderCreateResp createCharge(String oid, String payment) {
		OrderCreateResp orderResp = new OrderCreateResp();
		Map<String, String> params = new HashMap<String, String>();
		params.put("payment", payment);
		String path = portal() + "/mobile_api/order/" + oid + "/create_charge.json";
		JsonBack back = postFormWithSession(path, params);
		if (back != null && back.getCode() == 0) {
			orderResp.setCode(0);
			try {
				String resultStr = JSONUtil.optString(back.getData(), "charge", null);
				orderResp.setCharge(resultStr);
				resultStr = JSONUtil.optString(back.getData(), "order", null);
				if (resultStr != null) {
					JSONObject orderObject = parseJsonObject(resultStr);
					if (orderObject != null) {
						OrderInfo orderInfo = new OrderInfo();
						orderInfo.setId((long) JSONUtil.optInt(orderObject, "oid", -1));

						orderInfo.setOrderNo(JSONUtil.optString(orderObject, "order_no", ""));
						orderInfo.setAmount(JSONUtil.optInt(orderObject, "amount", -1));

						orderInfo.setSubject(JSONUtil.optString(orderObject, "subject", ""));
						orderInfo.setBody(JSONUtil.optString(orderObject, "body", ""));
						orderInfo.setStatus(JSONUtil.optInt(orderObject, "status", -1));
						orderInfo.setRemark(JSONUtil.optString(orderObject, "remark", ""));
						int dateInt = JSONUtil.optInt(orderObject, "created", 0);
						String timeStr = dateInt > 0 ? DateUtil.formatWithPattern("yy-MM-dd", dateInt * 1000L) : null;
						orderInfo.setCreated(timeStr);
						orderResp.setOrder(orderInfo);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (back != null && back.getCode() > 0) {
			orderResp.setCode(1);
			orderResp.setMessage(back.getMessage());
		}
		return orderResp;
	}

	/**
	 * Sends an empty session form, so the order id in the path and the session headers are the
	 * only inputs.
	 */
	public static ReturnObject cancelOrder(String oid) {
		ReturnObject result = new ReturnObject();
		// POST /order/{oid}/cancel.json
		Map<String, String> params = new HashMap<String, String>();
		String path = portal() + "/mobile_api/order/" + oid + "/cancel.json";
		JsonBack jsonBack = HttpManager.postFormWithSession(path, params);
		if (jsonBack != null && jsonBack.getCode() == 0) {
			result.setCode(0);
		} else if (jsonBack != null && jsonBack.getCode() > 0) {
			result.setCode(1);
			result.setMessage(jsonBack.getMessage());
		}
		return result;
	}

	/**
	 * Adds the project nid to the cart with an empty session form; the cart owner is identified
	 * only by the session headers.
	 */
	public static ReturnObject addToCart(long nid) {
		ReturnObject result = new ReturnObject();
		Map<String, String> params = new HashMap<String, String>();
		String path = portal() + "/mobile_api/project/" + nid + "/add_to_cart.json";
		JsonBack jsonBack = HttpManager.postFormWithSession(path, params);
		if (jsonBack != null && jsonBack.getCode() == 0) {
			result.setCode(0);
		} else if (jsonBack != null && jsonBack.getCode() > 0) {
			result.setCode(1);
			result.setMessage(jsonBack.getMessage());
		}
		return result;
	}

	/**
	 * Sends cartIds as one string to the current user's cart, taking the user id from UserHelper,
	 * so it must match the user the session belongs to.
	 */
	public static ReturnObject removeFromCart(String cartIds) {
		ReturnObject result = new ReturnObject();
		Map<String, String> params = new HashMap<String, String>();
		params.put("cart_ids", cartIds);
		String path = portal() + "/mobile_api/profile/" + UserHelper.getUserId()
				+ "/remove_from_cart.json";
		JsonBack jsonBack = HttpManager.postFormWithSession(path, params);
		if (jsonBack != null && jsonBack.getCode() == 0) {
			result.setCode(0);
		} else if (jsonBack != null && jsonBack.getCode() > 0) {
			result.setCode(1);
			result.setMessage(jsonBack.getMessage());
		}
		return result;
	}

	/**
	 * Loads one page of the current user's cart. Each Good's id is the cart_id, which
	 * removeFromCart expects, while resId holds the product nid.
	 */
	public static ReturnListObject getCart(int page) {
		ReturnListObject result = new ReturnListObject();
		result.setPage(page);
		String path = portal() + "/mobile_api/profile/" + UserHelper.getUserId() + "/mycart.json";
		path = path + ("?pagesize=" + Constants.pageLimit + "&page=" + (page - 1));
		JSONObject jsonRoot = HttpManager.executeGetJson(HttpManager.createGet(path));
		if (jsonRoot != null) {
			try {
				result.setCode(0);
				if (jsonRoot.get("pager") != null) {
					JSONObject job = new JSONObject(jsonRoot.getString("pager"));
					result.setTotal(job.getInt("total"));
				}
				if (jsonRoot.get("records") != null) {
					List<Good> projectList = new ArrayList<Good>();
					JSONArray jsonArray = jsonRoot.getJSONArray("records");
					JSONObject jsonObject = null;
					for (int i = 0; i < jsonArray.length(); i++) {
						Good good = new Good();
						jsonObject = (JSONObject) jsonArray.get(i);
						good.setId(JSONUtil.optInt(jsonObject, "cart_id", -1));
						good.setName(JSONUtil.optString(jsonObject, "title", ""));
						good.setResId(JSONUtil.optInt(jsonObject, "product_nid", -1));
						good.setFromType(JSONUtil.optString(jsonObject, "enterprise_nature", ""));
						good.setAddress(JSONUtil.optString(jsonObject, "investment_region", ""));
						// investment is stored in oldPrice and the integer price in longPrice.
						good.setOldPrice(JSONUtil.optString(jsonObject, "investment", ""));
						good.setLongPrice(JSONUtil.optInt(jsonObject, "price", 0));

						good.setImageUrl(JSONUtil.optString(jsonObject, "thumbnail", ""));

						projectList.add(good);
					}
					result.setList(projectList);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}
		return result;
	}

	/**
	 * Loads one page of the user's submitted projects together with total_profit; status is copied
	 * into both status and onSellFlag, reason into note and profit into newPrice.
	 */
	public static ReturnListObject getUserProjects(int page) {
		ReturnListObject result = new ReturnListObject();
		result.setPage(page);
		String path = portal() + "/mobile_api/userproject.json";
		path = path + ("?pagesize=" + Constants.pageLimit + "&page=" + (page - 1));
		JSONObject jsonRoot = HttpManager.executeGetJson(HttpManager.createGet(path));
		if (jsonRoot != null) {
			try {
				result.setCode(0);
				if (jsonRoot.get("pager") != null) {
					JSONObject job = new JSONObject(jsonRoot.getString("pager"));
					result.setTotal(job.getInt("total"));
				}
				result.setTotalProfit(JSONUtil.optString(jsonRoot, "total_profit", ""));
				if (jsonRoot.get("records") != null) {
					List<Good> projectList = new ArrayList<Good>();
					JSONArray jsonArray = jsonRoot.getJSONArray("records");
					JSONObject jsonObject = null;
					for (int i = 0; i < jsonArray.length(); i++) {
						Good good = new Good();
						jsonObject = (JSONObject) jsonArray.get(i);
						good.setId(JSONUtil.optInt(jsonObject, "nid", -1));
						good.setName(JSONUtil.optString(jsonObject, "title", ""));
						int dateInt = JSONUtil.optInt(jsonObject, "date", 0);
						String timeStr = dateInt > 0 ? DateUtil.formatWithPattern("yyyy-MM-dd", dateInt * 1000L)
								: null;
						good.setDate(timeStr);
						good.setStatus(JSONUtil.optInt(jsonObject, "status", 0));
						good.setOnSellFlag(JSONUtil.optInt(jsonObject, "status", 0));
						good.setNote(JSONUtil.optString(jsonObject, "reason", ""));
						good.setNewPrice(JSONUtil.optString(jsonObject, "profit", ""));

						projectList.add(good);
					}
					result.setList(projectList);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}
		return result;
	}

	/**
	 * Loads one page of the current user's cash applications: caid becomes the id, amount goes
	 * into newPrice, reason into note, oid into formCode and order_no into summary.
	 */
	public static ReturnListObject getCashApplies(int page) {
		ReturnListObject result = new ReturnListObject();
		result.setPage(page);
		String path = portal() + "/mobile_api/profile/" + UserHelper.getUserId()
				+ "/mycashapply.json";
		path = path + ("?pagesize=" + Constants.pageLimit + "&page=" + (page - 1));
		JSONObject jsonRoot = HttpManager.executeGetJson(HttpManager.createGet(path));
		if (jsonRoot != null) {
			try {
				result.setCode(0);
				if (jsonRoot.get("pager") != null) {
					JSONObject job = new JSONObject(jsonRoot.getString("pager"));
					result.setTotal(job.getInt("total"));
				}
				if (jsonRoot.get("records") != null) {
					List<Good> projectList = new ArrayList<Good>();
					JSONArray jsonArray = jsonRoot.getJSONArray("records");
					JSONObject jsonObject = null;
					for (int i = 0; i < jsonArray.length(); i++) {
						Good good = new Good();
						jsonObject = (JSONObject) jsonArray.get(i);
						good.setId(JSONUtil.optInt(jsonObject, "caid", -1));
						good.setStatus(JSONUtil.optInt(jsonObject, "status", 0));
						good.setNote(JSONUtil.optString(jsonObject, "reason", ""));
						good.setNewPrice(JSONUtil.optString(jsonObject, "amount", ""));

						int dateInt = JSONUtil.optInt(jsonObject, "created", 0);
						String timeStr = dateInt > 0 ? DateUtil.formatWithPattern("yyyy-MM-dd", dateInt * 1000L)
								: null;
						good.setDate(timeStr);
						good.setFormCode(JSONUtil.optString(jsonObject, "oid", ""));
						good.setSummary(JSONUtil.optString(jsonObject, "order_no", ""));

						projectList.add(good);
					}
					result.setList(projectList);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}
		return result;
	}

	/**
	 * Loads the lookup lists: provinces as Good, industries as BaseInfo and banks as Comment, each
	 * keyed by its id or code in formCode. get throws for a missing key, so a reply missing any of
	 * the three lists returns null.
	 */
	public static ReturnListObject getConfiguration() {
		ReturnListObject result = new ReturnListObject();
		JSONObject jsonRoot = HttpManager.executeGetJson(HttpManager
				.createGet(portal() + "/mobile_api/app/configuration.json"));
		if (jsonRoot != null) {
			try {
				result.setCode(0);
				if (jsonRoot.get("provinces") != null) {
					List<Good> areList = new ArrayList<Good>();
					JSONArray jsonArray = jsonRoot.getJSONArray("provinces");
					JSONObject jsonObject = null;
					for (int i = 0; i < jsonArray.length(); i++) {
						Good good = new Good();
						jsonObject = (JSONObject) jsonArray.get(i);
						// Ids are kept as strings, with "0" as the default when an entry has no
						// id.
						good.setFormCode(JSONUtil.optString(jsonObject, "id", "0"));
						good.setName(JSONUtil.optString(jsonObject, "name", ""));
						areList.add(good);
					}
					result.setList(areList);
				}
				if (jsonRoot.get("industries") != null) {
					List<BaseInfo> outList = new ArrayList<BaseInfo>();
					JSONArray jsonArray = jsonRoot.getJSONArray("industries");
					JSONObject jsonObject = null;
					for (int i = 0; i < jsonArray.length(); i++) {
						BaseInfo good = new BaseInfo();
						jsonObject = (JSONObject) jsonArray.get(i);
						good.setFormCode(JSONUtil.optString(jsonObject, "id", "0"));
						good.setName(JSONUtil.optString(jsonObject, "name", ""));
						outList.add(good);
					}
					result.setIndustries(outList);
				}

				if (jsonRoot.get("banks") != null) {
					List<Comment> outList = new ArrayList<Comment>();
					JSONArray jsonArray = jsonRoot.getJSONArray("banks");
					JSONObject jsonObject = null;
					for (int i = 0; i < jsonArray.length(); i++) {
						Comment good = new Comment();
						jsonObject = (JSONObject) jsonArray.get(i);

						good.setFormCode(JSONUtil.optString(jsonObject, "code", ""));
						good.setName(JSONUtil.optString(jsonObject, "name", ""));
						// A bank's icon is stored in the Comment's url field.
						good.setUrl(JSONUtil.optString(jsonObject, "icon", ""));
						outList.add(good);
					}
					result.setBanks(outList);
				}

			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}
		return result;
	}

	/**
	 * Loads one page of the user's orders with their order_details as ProgramInfo items. A record
	 * without order_details throws at get and the whole method returns null.
	 */
	public static OrderListObject getOrders(int page) {
		OrderListObject result = new OrderListObject();
		result.setPage(page);
		String path = portal() + "/mobile_api/order.json";
		path = path + ("?pagesize=" + Constants.pageLimit + "&page=" + (page - 1));
		JSONObject jsonRoot = HttpManager.executeGetJson(HttpManager.createGet(path));
		if (jsonRoot != null) {
			try {
				result.setCode(0);
				if (jsonRoot.get("pager") != null) {
					JSONObject job = new JSONObject(jsonRoot.getString("pager"));
					result.setTotal(job.getInt("total"));
				}
				if (jsonRoot.get("records") != null) {
					List<OrderInfo> orderList = new ArrayList<OrderInfo>();
					JSONArray jsonArray = jsonRoot.getJSONArray("records");
					JSONObject jsonObject = null;
					for (int i = 0; i < jsonArray.length(); i++) {
						OrderInfo orderInfo = new OrderInfo();
						jsonObject = (JSONObject) jsonArray.get(i);
						orderInfo.setId((long) JSONUtil.optInt(jsonObject, "oid", -1));
						orderInfo.setOrderNo(JSONUtil.optString(jsonObject, "order_no", ""));
						orderInfo.setStatus(JSONUtil.optInt(jsonObject, "status", 0));
						orderInfo.setAmount(JSONUtil.optInt(jsonObject, "amount", 0));

						int dateInt = JSONUtil.optInt(jsonObject, "created", 0);
						String timeStr = dateInt > 0 ? DateUtil.formatWithPattern("yyyy-MM-dd", dateInt * 1000L)
								: null;
						orderInfo.setCreated(timeStr);

						if (jsonObject.get("order_details") != null) {
							List<ProgramInfo> detailList = new ArrayList<ProgramInfo>();
							JSONArray detailArray = jsonObject.getJSONArray("order_details");
							JSONObject detailObject = null;
							for (int n = 0; n < detailArray.length(); n++) {
								detailObject = (JSONObject) detailArray.get(n);
								ProgramInfo orderDetail = new ProgramInfo();
								if (detailObject != null) {
									orderDetail.setId((long) JSONUtil.optInt(detailObject, "product_nid", -1));
									orderDetail.setTitle(JSONUtil.optString(detailObject, "title", ""));

									orderDetail.setEnterpriseNature(JSONUtil.optString(detailObject, "enterprise_nature", ""));
									orderDetail.setInvestmentRegion(JSONUtil.optString(detailObject, "investment_region", ""));
									orderDetail.setInvestment(JSONUtil.optString(detailObject, "investment", ""));
									orderDetail.setPrice(JSONUtil.optString(detailObject, "price", ""));
									orderDetail.setThumbnail(JSONUtil.optString(detailObject, "thumbnail", ""));

								}
								// The ProgramInfo is added to the detail list even when the null
								// check above fails, so detail list size equals the array length.
								detailList.add(orderDetail);
							}
							orderInfo.setDetails(detailList);
						}
						orderList.add(orderInfo);

					}
					result.setList(orderList);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}
		return result;
	}

	/**
	 * Posts feedback with contents as body, writer as contact and contact as phone, using session
	 * headers.
	 */
	public static ReturnObject submitSuggestion(String contents, String writer, String contact) {
		ReturnObject result = new ReturnObject();
		Map<String, String> params = new HashMap<String, String>();
		params.put("body", contents);
		params.put("contact", writer);
		params.put("phone", contact);
		JsonBack jsonBack = HttpManager.postFormWithSession(
				portal() + "/mobile_api/app/suggestion.json", params);
		if (jsonBack != null && jsonBack.getCode() == 0) {
			result.setCode(0);
		} else if (jsonBack != null && jsonBack.getCode() > 0) {
			result.setCode(1);
			result.setMessage(jsonBack.getMessage());
		}
		return result;
	}

	/**
	 * Reads the current user's wallet balance as text into the result's text field; a failed
	 * request leaves code at its initial value.
	 */
	public static ReturnObject getWallet() {
		ReturnObject result = new ReturnObject();
		String path = portal() + "/mobile_api/profile/" + UserHelper.getUserId() + "/mywallet.json";
		JSONObject jsonRoot = HttpManager.executeGetJson(HttpManager.createGet(path));
		if (jsonRoot != null) {
			result.setCode(0);
			result.setText(JSONUtil.optString(jsonRoot, "balance", ""));
		}
		return result;
	}

	/**
	 * Posts the five supplied fields to the current user's apply_cash endpoint with session
	 * headers, giving code 0 on success or code 1 with the server message for positive codes.
	 */
	public static ReturnObject applyCash(String money, String alipay_account, String bank, String name, String account) {
		ReturnObject result = new ReturnObject();
		Map<String, String> params = new HashMap<String, String>();
		params.put("payment", money);
		params.put("amount", alipay_account);
		params.put("name", bank);
		params.put("account", name);
		params.put("bank", account);
		String path = portal() + "/mobile_api/profile/" + UserHelper.getUserId() + "/apply_cash.json";
		JsonBack jsonBack = HttpManager.postFormWithSession(path, params);
		if (jsonBack != null && jsonBack.getCode() == 0) {
			result.setCode(0);
		} else if (jsonBack != null && jsonBack.getCode() > 0) {
			result.setCode(1);
			result.setMessage(jsonBack.getMessage());
		}
		return result;
	}

	/**
	 * Reads the current user's real-name application state; integer flags become booleans only
	 * when equal to 1, and any parse failure keeps the fields already set with code 0.
	 */
	public static AuditBack getRealNameAudit() {
		AuditBack result = new AuditBack();
		String path = portal() + "/mobile_api/profile/" + UserHelper.getUserId()
				+ "/load_realname_apply.json";

		JSONObject jsonRoot = HttpManager.executeGetJson(HttpManager.createGet(path));
		if (jsonRoot != null) {
			try {
				result.setCode(0);
				result.setStatus(JSONUtil.optInt(jsonRoot, "status", 0));
				result.setType(JSONUtil.optString(jsonRoot, "type", ""));
				result.setReason(JSONUtil.optString(jsonRoot, "reason", ""));
				result.setFormAble(JSONUtil.optInt(jsonRoot, "form_able", 0) == 1);
				result.setTextAble(JSONUtil.optInt(jsonRoot, "text_able", 0) == 1);
				result.setParkClickAble(JSONUtil.optInt(jsonRoot, "park_click_able", 0) == 1);
				result.setUserClickAble(JSONUtil.optInt(jsonRoot, "user_click_able", 0) == 1);
				result.setTextContent(JSONUtil.optString(jsonRoot, "text_content", ""));

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Uploads an identity image as Base64 with the given type; returns 0 when the envelope code is
	 * 0 and 1 otherwise, and the server message is not returned.
	 */
	public static int applyRealName(byte[] args, String uid, String type) {
		int ret = 1;
		String pic = Base64.encodeToString(args, 0, args.length, Base64.DEFAULT);
		Map<String, String> params = new HashMap<String, String>();
		params.put("file", pic);
		params.put("filename", "myPic.jpg");
		params.put("type", type);
		String path = portal() + "/mobile_api/profile/" + uid + "/apply_realname.json";
		JsonBack back = HttpManager.postFormWithSession(path, params);
		if (back != null && back.getCode() == 0) {
			ret = 0;
		}
		return ret;
	}

	/**
	 * Submits a new project with the session headers. The form keys differ from the getter names,
	 * e.g. getName goes to title and getOtherInfo to description; the value from getRemark is
	 * passed to FileUtils.compressImageBytes, and when that returns bytes they are sent
	 * Base64-encoded as file with a fixed filename.
	 */
	public static ReturnObject createProgram(ProgramInfo proInfo) {
		ReturnObject result = new ReturnObject();
		Map<String, String> params = new HashMap<String, String>();
		params.put("title", proInfo.getName());
		params.put("industry", proInfo.getIndustry());
		params.put("project_type", proInfo.getProjectType());
		params.put("investment_mode", proInfo.getInvestmentMode());
		params.put("investment", proInfo.getInvestmentAmount());
		params.put("investment_unit", proInfo.getCurrency());
		params.put("area", proInfo.getLandArea());
		params.put("is_pollution", proInfo.getPollution());
		params.put("investment_region", proInfo.getRegion());
		params.put("description", proInfo.getOtherInfo());
		params.put("enterprise_name", proInfo.getCompanyName());
		params.put("enterprise_nature", proInfo.getEnterpriseType());
		params.put("enterprise_scale", proInfo.getScale());
		params.put("enterprise_address", proInfo.getAddress());
		params.put("enterprise_contact", proInfo.getContact());
		params.put("enterprise_phone", proInfo.getPhone());
		params.put("enterprise_mobile_phone", proInfo.getMobile());
		params.put("enterprise_email", proInfo.getEmail());
		params.put("enterprise_fax", proInfo.getFax());
		byte[] bts = FileUtils.compressImageBytes(proInfo.getRemark());

		// 图片以 base64 编码后随表单上传
		if (bts != null) {
			String pic = Base64.encodeToString(bts, 0, bts.length, Base64.DEFAULT);
			params.put("file", pic);
			params.put("filename", "program_img.jpg");

		}

		JsonBack back = HttpManager.postFormWithSession(portal() + "/mobile_api/userproject.json",
				params);
		if (back != null && back.getCode() == 0) {
			result.setCode(0);
		} else if (back != null && back.getCode() > 0) {
			result.setCode(1);
			result.setMessage(back.getMessage());
		}

		return result;
	}

	/**
	 * Loads one page of the current user's projects, storing enterprise_nature in fromType,
	 * investment_region in address and investment in note; any JSONException returns null.
	 */
	public static ReturnListObject getMyProjects(int page) {
		ReturnListObject result = new ReturnListObject();
		result.setPage(page);
		String path = portal() + "/mobile_api/profile/" + UserHelper.getUserId()
				+ "/myprojects.json";
		path = path + ("?pagesize=" + Constants.pageLimit + "&page=" + (page - 1));
		JSONObject jsonRoot = HttpManager.executeGetJson(HttpManager.createGet(path));
		if (jsonRoot != null) {
			try {
				result.setCode(0);
				if (jsonRoot.get("pager") != null) {
					JSONObject job = new JSONObject(jsonRoot.getString("pager"));
					result.setTotal(job.getInt("total"));
				}
				if (jsonRoot.get("records") != null) {
					List<Good> projectList = new ArrayList<Good>();
					JSONArray jsonArray = jsonRoot.getJSONArray("records");
					JSONObject jsonObject = null;
					for (int i = 0; i < jsonArray.length(); i++) {
						Good good = new Good();
						jsonObject = (JSONObject) jsonArray.get(i);
						good.setId(JSONUtil.optInt(jsonObject, "nid", -1));
						good.setName(JSONUtil.optString(jsonObject, "title", ""));
						good.setFromType(JSONUtil.optString(jsonObject, "enterprise_nature", ""));
						good.setAddress(JSONUtil.optString(jsonObject, "investment_region", ""));
						good.setNote(JSONUtil.optString(jsonObject, "investment", ""));

						good.setImageUrl(JSONUtil.optString(jsonObject, "thumbnail", ""));
						projectList.add(good);
					}
					result.setList(projectList);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}
		return result;
	}

	/**
	 * Loads one page of the user's orders not yet invoiced, shaped like getOrders but without
	 * status; a record without order_details returns null for the whole page.
	 */
	public static OrderListObject getUninvoicedOrders(int page) {
		OrderListObject result = new OrderListObject();
		result.setPage(page);
		String path = portal() + "/mobile_api/profile/" + UserHelper.getUserId()
				+ "/myuninvoicedorders.json";
		path = path + ("?pagesize=" + Constants.pageLimit + "&page=" + (page - 1));
		JSONObject jsonRoot = HttpManager.executeGetJson(HttpManager.createGet(path));
		if (jsonRoot != null) {
			try {
				result.setCode(0);
				if (jsonRoot.get("pager") != null) {
					JSONObject job = new JSONObject(jsonRoot.getString("pager"));
					result.setTotal(job.getInt("total"));
				}
				if (jsonRoot.get("records") != null) {
					List<OrderInfo> orderList = new ArrayList<OrderInfo>();
					JSONArray jsonArray = jsonRoot.getJSONArray("records");
					JSONObject jsonObject = null;
					for (int i = 0; i < jsonArray.length(); i++) {
						OrderInfo orderInfo = new OrderInfo();
						jsonObject = (JSONObject) jsonArray.get(i);
						orderInfo.setId((long) JSONUtil.optInt(jsonObject, "oid", -1));
						orderInfo.setOrderNo(JSONUtil.optString(jsonObject, "order_no", ""));
						orderInfo.setAmount(JSONUtil.optInt(jsonObject, "amount", 0));
						int dateInt = JSONUtil.optInt(jsonObject, "created", 0);
						String timeStr = dateInt > 0 ? DateUtil.formatWithPattern("yyyy-MM-dd", dateInt * 1000L)
								: null;
						orderInfo.setCreated(timeStr);
						if (jsonObject.get("order_details") != null) {
							List<ProgramInfo> detailList = new ArrayList<ProgramInfo>();
							JSONArray detailArray = jsonObject.getJSONArray("order_details");
							JSONObject detailObject = null;
							for (int n = 0; n < detailArray.length(); n++) {
								detailObject = (JSONObject) detailArray.get(n);
								ProgramInfo orderDetail = new ProgramInfo();
								if (detailObject != null) {
									orderDetail.setId((long) JSONUtil.optInt(detailObject, "product_nid", -1));
									orderDetail.setTitle(JSONUtil.optString(detailObject, "title", ""));

									orderDetail.setEnterpriseNature(JSONUtil.optString(detailObject, "enterprise_nature", ""));
									orderDetail.setInvestmentRegion(JSONUtil.optString(detailObject, "investment_region", ""));
									orderDetail.setInvestment(JSONUtil.optString(detailObject, "investment", ""));
									orderDetail.setPrice(JSONUtil.optString(detailObject, "price", ""));
									orderDetail.setThumbnail(JSONUtil.optString(detailObject, "thumbnail", ""));

								}
								detailList.add(orderDetail);
							}
							orderInfo.setDetails(detailList);
						}
						orderList.add(orderInfo);
					}
					result.setList(orderList);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}
		return result;
	}

	public static ReturnObject applyInvoice(String oids, String title, String pay, String name, String post,
			String phone, String address) {
		// The comparison is made on the literal, so a null pay does not throw: "个人" becomes "0"
		// and every other value, including null, becomes "1".
		if ("个人".equals(pay)) {
			pay = "0";
		} else {
			pay = "1";
		}
		ReturnObject result = new ReturnObject();
		Map<String, String> params = new HashMap<String, String>();
		params.put("order_ids", oids);
		params.put("title", title);
		params.put("invoice_target", pay);// 发票类型(0-个人,1-公司)
		params.put("recipient", name);
		params.put("address", address);
		params.put("zipcode", post);
		params.put("phone", phone);
		String path = portal() + "/mobile_api/profile/" + UserHelper.getUserId()
				+ "/apply_invoice.json";
		JsonBack jsonBack = HttpManager.postFormWithSession(path, params);
		if (jsonBack != null && jsonBack.getCode() == 0) {
			result.setCode(0);
		} else if (jsonBack != null && jsonBack.getCode() > 0) {
			result.setCode(1);
			result.setMessage(jsonBack.getMessage());
		}

		return result;
	}

	/**
	 * Loads one page of the user's invoice applications into OrderInfo objects whose fields are
	 * reused: reason goes into body, invoice_number into subject, address into remark and
	 * tracking_number into orderNo.
	 */
	public static OrderListObject getInvoices(int page) {
		OrderListObject result = new OrderListObject();
		result.setPage(page);
		String path = portal() + "/mobile_api/profile/" + UserHelper.getUserId()
				+ "/myinvoices.json";
		path = path + ("?pagesize=" + Constants.pageLimit + "&page=" + (page - 1));
		JSONObject jsonRoot = HttpManager.executeGetJson(HttpManager.createGet(path));
		if (jsonRoot != null) {
			try {
				result.setCode(0);
				if (jsonRoot.get("pager") != null) {
					JSONObject job = new JSONObject(jsonRoot.getString("pager"));
					result.setTotal(job.getInt("total"));
				}
				if (jsonRoot.get("records") != null) {
					List<OrderInfo> orderList = new ArrayList<OrderInfo>();
					JSONArray jsonArray = jsonRoot.getJSONArray("records");
					JSONObject jsonObject = null;
					for (int i = 0; i < jsonArray.length(); i++) {
						OrderInfo orderInfo = new OrderInfo();
						jsonObject = (JSONObject) jsonArray.get(i);
						orderInfo.setId((long) JSONUtil.optInt(jsonObject, "iaid", -1));
						orderInfo.setStatus(JSONUtil.optInt(jsonObject, "status", 0));
						orderInfo.setStatusText(JSONUtil.optString(jsonObject, "status_text", ""));
						orderInfo.setBody(JSONUtil.optString(jsonObject, "reason", ""));
						orderInfo.setSubject(JSONUtil.optString(jsonObject, "invoice_number", ""));
						orderInfo.setTitle(JSONUtil.optString(jsonObject, "title", ""));
						orderInfo.setRemark(JSONUtil.optString(jsonObject, "address", ""));
						orderInfo.setPhone(JSONUtil.optString(jsonObject, "phone", ""));
						orderInfo.setExpress(JSONUtil.optString(jsonObject, "express", ""));
						orderInfo.setOrderNo(JSONUtil.optString(jsonObject, "tracking_number", ""));
						orderInfo.setAmount(JSONUtil.optInt(jsonObject, "amount", 0));

						// created_text is already formatted by the server and stored unchanged.
						orderInfo.setCreated(JSONUtil.optString(jsonObject, "created_text", ""));
						orderList.add(orderInfo);
					}
					result.setList(orderList);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}
		return result;
	}

	/**
	 * Submits an email address to bind to the current user's account; code 0 on success, or code 1
	 * with the server message for positive codes.
	 */
	public static ReturnObject bindMail(String email) {
		ReturnObject result = new ReturnObject();
		Map<String, String> params = new HashMap<String, String>();
		params.put("mail", email);
		String path = portal() + "/mobile_api/account/" + UserHelper.getUserId() + "/bind_mail.json";
		JsonBack jsonBack = HttpManager.postFormWithSession(path, params);
		if (jsonBack != null && jsonBack.getCode() == 0) {
			result.setCode(0);
		} else if (jsonBack != null && jsonBack.getCode() > 0) {
			result.setCode(1);
			result.setMessage(jsonBack.getMessage());
		}

		return result;
	}

	/**
	 * Loads one page of comments for a subject as Good objects, with nickname as name, description
	 * as summary and picture as image URL; any JSONException returns null.
	 */
	public static ReturnListObject getSubjectComments(long id, int page) {
		ReturnListObject result = new ReturnListObject();
		result.setPage(page);
		String path = portal() + "/mobile_api/subject/" + id + "/comments.json";
		path = path + ("?pagesize=" + Constants.pageLimit + "&page=" + (page - 1));
		JSONObject jsonRoot = HttpManager.executeGetJson(HttpManager.createGet(path));
		if (jsonRoot != null) {
			try {
				result.setCode(0);
				if (jsonRoot.get("pager") != null) {
					JSONObject job = new JSONObject(jsonRoot.getString("pager"));
					result.setTotal(job.getInt("total"));
				}
				if (jsonRoot.get("records") != null) {
					List<Good> commentList = new ArrayList<Good>();
					JSONArray jsonArray = jsonRoot.getJSONArray("records");
					JSONObject jsonObject = null;
					for (int i = 0; i < jsonArray.length(); i++) {
						Good good = new Good();
						jsonObject = (JSONObject) jsonArray.get(i);
						good.setName(JSONUtil.optString(jsonObject, "nickname", ""));
						good.setSummary(JSONUtil.optString(jsonObject, "description", ""));
						int dateInt = JSONUtil.optInt(jsonObject, "date", 0);
						String timeStr = dateInt > 0 ? DateUtil.formatDateTime(dateInt * 1000L) : null;
						good.setDate(timeStr);
						good.setImageUrl(JSONUtil.optString(jsonObject, "picture", ""));
						commentList.add(good);
					}
					result.setList(commentList);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}
		return result;
	}

	/**
	 * Posts the comment text as description to the subject id with session headers; code 0 on
	 * success, or code 1 with the server message for positive codes.
	 */
	public static ReturnObject createComment(String comment, long id) {
		ReturnObject result = new ReturnObject();
		Map<String, String> params = new HashMap<String, String>();
		params.put("description", comment);
		String path = portal() + "/mobile_api/subject/" + id + "/create_comment.json";
		JsonBack jsonBack = HttpManager.postFormWithSession(path, params);
		if (jsonBack != null && jsonBack.getCode() == 0) {
			result.setCode(0);
		} else if (jsonBack != null && jsonBack.getCode() > 0) {
			result.setCode(1);
			result.setMessage(jsonBack.getMessage());
		}
		return result;
	}

	/**
	 * Ends the session on the server with an empty session form; the session values in Constants
	 * are left as they were, so any clearing happens outside this method.
	 */
	public static ReturnObject logout(){
		// POST /account/logout.json
		ReturnObject result = new ReturnObject();
		Map<String, String> params = new HashMap<String, String>();
		JsonBack jsonBack = HttpManager.postFormWithSession(portal() + "/mobile_api/account/logout.json",
				params);
		if (jsonBack != null && jsonBack.getCode() == 0) {
			result.setCode(0);
		} else if (jsonBack != null && jsonBack.getCode() > 0) {
			result.setCode(1);
			result.setMessage(jsonBack.getMessage());
		}

		return result;
	}

}
