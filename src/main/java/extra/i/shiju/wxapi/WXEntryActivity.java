/*
 * Handles the WeChat sign-in result. onCreate and onNewIntent pass the incoming intent to the
 * WeChat SDK, which calls back onReq or onResp. On a successful authorization, onResp stores the
 * code and logIn starts the login task; a tap on the tip view starts it again. getToken2 exchanges
 * a code for the raw token response. getUserInfo2 fetches the profile, broadcasts openid and
 * nickname inside this app, and closes the activity, so both block and must run off the main
 * thread.
 */
package extra.i.shiju.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import extra.i.oldCode.Constants;
import extra.i.oldCode.util.HttpUtil;
import extra.i.oldCode.util.JSONUtil;
import extra.i.shiju.R;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	TextView tipView;
	private IWXAPI api;
	/**
	 * Authorization code from the last successful auth response; null until onResp sets it.
	 */
	String code;
	String accessToken = "";
	String openId = "";
	private Context context;
	/**
	 * The last task started, kept so logIn can skip starting another while this one runs.
	 */
	private WXEntryActivity$DoLogInTask logInTask;

	// Lets the login task reach the private token request
	static String fetchToken(WXEntryActivity activity, String authCode) {
		return activity.getToken2(authCode);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, or it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_oauth);
		context = this;
		
		TextView topTitle = (TextView)findViewById(R.id.common_title);
		topTitle.setText(R.string.weixin_login);
		
		tipView = (TextView)findViewById(R.id.oauth_login_tips);
		// Hidden at first; a tap retries logIn.
		tipView.setVisibility(View.GONE);
		tipView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				logIn();
			}
		});
		
		ImageButton back = (ImageButton)findViewById(R.id.common_btn_back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", false);
		// Lets the SDK read the result carried by the launching intent and call onReq or onResp on
		// this activity.
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The activity is reused here, so getIntent is updated to return the newest intent rather
		// than the original one.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	//微信发送请求到第三方应用时，会回调到该方法
	@Override
	public void onReq(BaseReq req) {
		switch (req.getType()) {
		default:
			break;
		}
	}

	//第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
	@Override
	public void onResp(BaseResp resp) {
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			// A successful result is read as a SendAuth.Resp to take its authorization code before
			// the login task starts.
			code = ((SendAuth.Resp)resp).code;
			logIn();
			break;
		// Cancel, denial and any other error do nothing, so the activity stays open on its title
		// screen.
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			break;
		default:
			break;
		}
	}
	
	// Also returns true when there is no network, so no new task is started
	public boolean isTaskRunning(AsyncTask<?, ?, ?> task){
		boolean b = true;
		if(!HttpUtil.isNetworkAvailable(context)){
			Toast.makeText(context, R.string.net_not_avaiable_note, Toast.LENGTH_SHORT).show();
		}else{
			// A pending or finished task counts as not running, so a finished task is replaced on
			// the next call.
			if(task == null || task.getStatus() != AsyncTask.Status.RUNNING){
				b = false;
			}
		}
		return b;
	}
	
	/**
	 * Starts a new task only when the network is up and none is running, so repeated taps during a
	 * login are ignored.
	 */
	final void logIn(){
		if(!isTaskRunning(logInTask)){
			logInTask = new WXEntryActivity$DoLogInTask(this);
			logInTask.execute();
		}
	}
	
	/**
	 * Returns the whole response body, not a parsed token; the result is empty on a non-200
	 * status, a missing body or any exception.
	 */
	private String getToken2(String authCode) {
		String token = "";
		String url = HttpUtil.host("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WEIXIN_APP_ID&secret=YOUR_WEIXIN_APP_SECRET&code="
				+ authCode + "&grant_type=authorization_code");
		HttpClient httpClient = new DefaultHttpClient();
		try {
			HttpGet httpGet = new HttpGet(url);
			Log.d(getClass().getSimpleName(), "getToken() req");
			HttpResponse httpResponse = httpClient.execute(httpGet);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				HttpEntity resultEntity = httpResponse.getEntity();
				if (resultEntity != null) {
					token = EntityUtils.toString(resultEntity, "UTF-8");
					Log.d(getClass().getSimpleName(), "getToken() resp");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// A new client is made per call, and its connections are shut down here whatever the
			// outcome.
			if (httpClient.getConnectionManager() != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
		return token;
	}
	
	/**
	 * Besides returning the body, parses openid and nickname, broadcasts them and finishes the
	 * activity; returns empty on a non-200 status, a missing body or an exception.
	 */
	final String getUserInfo2(String atoken, String openid) {
		String userInfoStr = "";
		String url = HttpUtil.host("https://api.weixin.qq.com/sns/userinfo?access_token=" + atoken
				+ "&openid=" + openid);
		HttpClient httpClient = new DefaultHttpClient();
		try {
			HttpGet httpGet = new HttpGet(url);
			Log.d(getClass().getSimpleName(), "getUserInfo() req");
			HttpResponse httpResponse = httpClient.execute(httpGet);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				HttpEntity resultEntity = httpResponse.getEntity();
				if (resultEntity != null) {
					userInfoStr = EntityUtils.toString(resultEntity, "UTF-8");
					Log.d(getClass().getSimpleName(), "返回微信用户信息 getUserInfo() resp："
							+ userInfoStr);
					try{
						JSONObject jobj = new JSONObject(userInfoStr);
						openId = JSONUtil.optString(jobj, "openid", "");
						// A missing nickname falls back to a fixed default name; a missing openid
						// becomes empty.
						String nickname = JSONUtil.optString(jobj, "nickname", "腾讯微信用户");
						
						Intent intent = new Intent("extra.i.shiju.OTHER_LOGIN_ACTION");
						intent.putExtra("other_login_type", Constants.TYPE_WEIXIN);
						intent.putExtra("other_login_id", openId);
						intent.putExtra("other_login_name", nickname);
						// Limits delivery to receivers in this app that also hold the named
						// permission.
						intent.setPackage(getPackageName());
						sendBroadcast(intent, "extra.i.shiju.permission.OTHER_LOGIN");
						
						// Reached only when the body parses as JSON; if parsing fails, the
						// activity stays open but the body is still returned.
						finish();
					}catch(Exception ex){
						ex.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (httpClient.getConnectionManager() != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
		return userInfoStr;
	}
}
