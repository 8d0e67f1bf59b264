/*
 * Login screen that signs a user in with username and password through the injected UserPresenter,
 * or through the QQ, WeChat and Weibo SDKs. onCreate builds the SDK clients and registers
 * loginReceiver for a permission-guarded third-party-login broadcast, and onDestroy unregisters
 * it. For QQ, handleQqToken stores a token on the shared static Tencent client and asks for the
 * user profile; that reply, through LoginActivity$4, can turn into the broadcast. SDK results that
 * arrive through onActivityResult are passed back to the Weibo SSO handler or to qqListener.
 */
package extra.i.shiju.account.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import extra.i.common.util.lang.KeyboardUtils;
import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.ToastHelper;
import extra.i.component.helper.Util;
import extra.i.oldCode.AccessTokenKeeper;
import extra.i.shiju.R;
import extra.i.shiju.account.model.User;
import extra.i.shiju.account.presenter.UserPresenter;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * 用户登陆
 */

public class LoginActivity extends TempBaseActivity {

    @Bind(R.id.tv_tool_bar_title)
    TextView toolBarTitle;

    @Bind(R.id.et_username)
    EditText userNameEdit;

    @Bind(R.id.et_user_psd)
    EditText userPsdEdit;

    @Bind(R.id.btn_login)
    Button mLogin;

    @Inject
    UserPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSdk();
        // Only senders holding the OTHER_LOGIN permission reach loginReceiver. onDestroy removes
        // this registration.
        registerReceiver(loginReceiver, new IntentFilter("extra.i.shiju.OTHER_LOGIN_ACTION"), "extra.i.shiju.permission.OTHER_LOGIN", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onViewState(Bundle outState) {
        userPsdEdit.setOnEditorActionListener(new LoginActivity$2(this));
    }

    @Override
    public void inject(ActivityComponent component) {
        component.injectLoginActivity(this);
    }

    @OnClick(R.id.ib_tool_bar_back)
    void toolBarBack() {
        this.finish();
    }

    @OnClick(R.id.btn_register)
    void doRegister() {
        startActivity(new Intent(this, RegisterActivity.class));
        // Registration replaces this screen, so pressing back from it does not return here. The
        // forgot-password screen below keeps this one on the stack.
        this.finish();
    }

    @OnClick(R.id.btn_forget_password)
    void doForgetPsd() {
        startActivity(new Intent(this, ForgetPasswordActivity.class));
    }

    @OnClick(R.id.btn_login)
    void doLogin() {
        KeyboardUtils.hideKeyboard(LoginActivity.this, userNameEdit);
        KeyboardUtils.hideKeyboard(LoginActivity.this, userPsdEdit);
        // The keyboards are hidden first. The raw Editable contents of both fields go to the
        // presenter unchanged.
        presenter.login(userNameEdit.getText(), userPsdEdit.getText());
    }

    @OnClick(R.id.btn_qq_login)
    void doQQLogin() {
        loginByPlatform(0);
    }

    @OnClick(R.id.btn_mm_login)
    void doMmLogin() {
        loginByPlatform(1);
    }

    @OnClick(R.id.btn_sina_login)
    void doSinaLogin() {
        loginByPlatform(2);
    }

    /**
     * Hands the logged-in User to the calling activity under the extra "user" with RESULT_OK, then
     * closes.
     */
    public void onLoginSuccess(User user) {
        ToastHelper.showToast(getString(R.string.msg_login_success));
        Intent intent = new Intent();
        intent.putExtra("user", user);
        setResult(RESULT_OK, intent);
        finish();
    }

    final void loginWithOpenId(final String openId, final int platformType, final String nickName){
        // The nickname goes through Util.nullToEmpty before reaching the presenter; openId and
        // platformType pass as given.
        String name = Util.nullToEmpty(nickName);
        presenter.thirdPartyLogin(openId, platformType, name);
    }

    BroadcastReceiver loginReceiver = new LoginActivity$1(this);

    /**
     * Platform codes: 0 is QQ, 1 is WeChat, 2 is Weibo. Any other value does nothing.
     */
    private void loginByPlatform(int platformType) {
        if (platformType == 0) {
            // With no valid session, QQ login starts and qqListener gets the result. With a valid
            // session, that session is logged out and no login request is made.
            if (!tencent.isSessionValid()) {
                tencent.login(this, "all", qqListener);
            } else {
                tencent.logout(this);
            }
        } else if (platformType == 1) {
            // WeChat authorization request for the snsapi_userinfo scope, with state "ishiju" sent
            // along.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "ishiju";
            req.openId = "YOUR_WECHAT_APP_ID";
            wxApi.sendReq(req);
        } else if (platformType == 2) {
            ssoHandler.authorize(new LoginActivity$AuthListener(this));
        }
    }

    private void initSdk(){
        // tencent is static, so a single client is created once and shared by every LoginActivity
        // instance. The WeChat and Weibo objects are rebuilt for each activity.
        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        }
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");


        // Loads any previously stored Weibo token into accessToken.
        accessToken = AccessTokenKeeper.readAccessToken(this);

        authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write," +
                        "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
                        "follow_app_official_microblog," + "invitation_write");
        // Must run before the Weibo button or onActivityResult uses ssoHandler.
        ssoHandler = new SsoHandler(this, authInfo);
    }

    private static Tencent tencent;
    private IWXAPI wxApi;
    private AuthInfo authInfo;
    private SsoHandler ssoHandler;
    Oauth2AccessToken accessToken;

    IUiListener qqListener = new LoginActivity$3(this);

    int platformType;

    String openId;

    /**
     * The session is set only when access_token, expires_in and openid are all present and
     * non-empty. A missing key throws, and the catch leaves everything unchanged.
     */
    public void handleQqToken(JSONObject jsonResponse) {
        try {
            String token = jsonResponse.getString("access_token");
            String expires = jsonResponse.getString("expires_in");
            String openId = jsonResponse.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                tencent.setAccessToken(token, expires);
                tencent.setOpenId(openId);
                // Called after the session is set, because requestQQUserInfo checks isSessionValid
                // first.
                requestQQUserInfo(openId);
            }
        }
        catch(Exception e) {
        }
    }

    private void requestQQUserInfo(final String openId) {
        // With no client or no valid session, no profile request is made and no broadcast follows.
        if (tencent != null && tencent.isSessionValid()) {
            // The openId is carried in the listener so the profile reply can be broadcast together
            // with it.
            IUiListener listener = new LoginActivity$4(this, openId);
            UserInfo info = new UserInfo(this, tencent.getQQToken());
            info.getUserInfo(listener);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Throws IllegalArgumentException when the receiver is not registered. It is caught
            // and logged so destruction still completes.
            unregisterReceiver(loginReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are forwarded; cancelled or failed results reach neither SDK.
        if (resultCode == RESULT_OK) {
            if (requestCode == 32973) {
                // SSO 授权回调
                if (ssoHandler != null) {
                    ssoHandler.authorizeCallBack(requestCode, resultCode, data);
                }
            } else if (requestCode == 11101) {
                // QQ 登录回调
                Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
            }
        }
    }

}
