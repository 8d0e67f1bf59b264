/*
 * Shows a full-width login dialog pinned to the top of the screen, with account and password
 * fields and third-party sign-in buttons. Password login goes to the injected UserPresenter, and
 * onLoginSuccess shows a toast and dismisses. QQ sign-in uses one static Tencent instance. Its
 * result is parsed in handleOAuthResponse, stored on that instance and rebroadcast under a
 * permission to loginReceiver. The receiver is registered in onActivityCreated and unregistered in
 * onDestroyView. onActivityCreated also creates the SDK objects, so it must run before any
 * platform button is used.
 */
package extra.i.component.ui.dialog;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import extra.i.component.base.BaseDialogFragmentWithDelegate;
import extra.i.component.cdi.cmp.FragmentComponent;
import extra.i.component.helper.DeviceHelper;
import extra.i.component.helper.ToastHelper;
import extra.i.oldCode.Constants;
import extra.i.oldCode.util.StringUtil;
import extra.i.shiju.R;
import extra.i.shiju.account.activity.ForgetPasswordActivity;
import extra.i.shiju.account.model.User;
import extra.i.shiju.account.presenter.UserPresenter;
import extra.i.shiju.home.presenter.HomeWalletPresenter;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * 用于登录的Dialog
 */
public class LoginDialog extends BaseDialogFragmentWithDelegate {

    @Inject
    UserPresenter presenter;

    @Inject
    HomeWalletPresenter presenterUser;

    @Bind(R.id.toolBarTitle)
    TextView toolBarTitle;

    @Bind(R.id.userNameEdit)
    EditText userNameEdit;

    @Bind(R.id.userPsdEdit)
    EditText userPsdEdit;

    @Bind(R.id.mLogin)
    Button mLogin;

    /**
     * Carries the listener told about dismissal; it may be null, so every use checks it first.
     */
    LoginDialog$Builder builder;

    /**
     * Static, so one instance is shared by every dialog; initTencent creates it only while it is
     * still null.
     */
    private static Tencent tencent;

    private IWXAPI wxApi;

    /**
     * Listens for the broadcast sent by handleOAuthResponse. A missing type extra defaults to 0,
     * which fails the greater-than-zero check.
     */
    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int mPlatformType = intent.getIntExtra("other_login_type", 0);
            String mOpenId = intent.getStringExtra("other_login_id");
            System.out.println("mm resp: mPlatformType:" + mPlatformType + " mOpenId:" + mOpenId);
            if (mPlatformType > 0 && StringUtil.isNotEmpty(mOpenId)) {

            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // Top gravity plus the full screen width make the dialog span the top edge, and
        // windowAnimations picks its enter and exit animation.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.windowAnimations = R.style.filter_confirm_dialog_animation;
        lp.gravity = Gravity.TOP;
        lp.width = DeviceHelper.getScreenWidth(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Gives the account field focus as soon as the dialog appears.
                userNameEdit.requestFocus();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Replacing the dismiss listener set up by super.onActivityCreated means the
                // fragment's own onDismiss must be called here, or the fragment would not be torn
                // down.
                LoginDialog.this.onDismiss(dialog);
                if (builder != null && builder.listener != null) {
                    // Code 2 is reported on every dismissal, including the one that follows a
                    // successful login.
                    builder.listener.onLogin(2);
                }
            }
        });

        // Both SDK objects must exist before any platform button can reach tencent or wxApi.
        initTencent();
        initWxApi();

        IntentFilter filter = new IntentFilter("extra.i.shiju.OTHER_LOGIN_ACTION");
        // The permission argument means only senders holding it reach this receiver. It is paired
        // with the unregister in onDestroyView.
        getActivity().registerReceiver(loginReceiver, filter, "extra.i.shiju.permission.OTHER_LOGIN", null);
    }

    @Override
    public void onDestroyView() {
        // Balances the registration in onActivityCreated so the receiver is not left attached to
        // the activity.
        getActivity().unregisterReceiver(loginReceiver);
        super.onDestroyView();
    }

    public static LoginDialog$Builder newBuilder(FragmentActivity activity, String flag) {
        return new LoginDialog$Builder(activity, flag);
    }

    public static LoginDialog$Builder newBuilder(FragmentActivity activity) {
        // Same as the two-argument overload with an empty flag.
        return new LoginDialog$Builder(activity, "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.fullDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_dialog_layout;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {

    }

    @Override
    public void inject(FragmentComponent component) {
        component.inject(this);
    }

    @OnClick(R.id.toolBarBack)
    void toolBarBack() {
        dismiss();
    }

    /**
     * 注册按钮，目前仅关闭对话框
     */
    @OnClick(R.id.doRegister)
    void doRegister() {
        dismiss();
    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.doForgetPsd)
    void doForgetPsd() {
        startActivity(new Intent(getActivity(), ForgetPasswordActivity.class));
    }

    @OnClick(R.id.mLogin)
    void doLogin() {
        // Passes the raw editable contents with no local validation; the presenter decides what
        // happens next.
        presenter.login(userNameEdit.getText(), userPsdEdit.getText());
    }

    /**
     * 登录成功，关闭对话框（关闭时回调 listener）
     */
    public void onLoginSuccess(User user) {
        ToastHelper.showToast(getString(R.string.msg_login_success));
        // Dismissing runs the dismiss listener, so the builder's listener receives 2.
        dismiss();
    }

    @OnClick(R.id.QQLogin)
    void doQQLogin() {
        // The numbers select branches in loginByPlatform. 2, used for Sina, matches neither
        // branch, so that button does nothing.
        loginByPlatform(0);
    }

    @OnClick(R.id.MMLogin)
    void doMmLogin() {
        loginByPlatform(1);
    }

    @OnClick(R.id.SinaLogin)
    void doSinaLogin() {
        loginByPlatform(2);
    }

    /**
     * 0: QQ, 1: 微信, 2: 新浪(无处理)
     */
    private void loginByPlatform(int type) {
        if (type == 1) {
            // Builds a WeChat auth request for the user-info scope; the state string is returned
            // with the response.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "ishiju";
            req.openId = "YOUR_WECHAT_APP_ID";
            wxApi.sendReq(req);
        } else if (type == 0) {
            // Acts as a toggle: without a valid session it starts QQ login reporting to
            // uiListener, and with one it logs out instead.
            if (!tencent.isSessionValid()) {
                tencent.login(getActivity(), "all", uiListener);
            } else {
                tencent.logout(getActivity());
            }
        }
    }

    private void initWxApi() {
        // Creates the WeChat API with signature checking off, then registers the app id with it.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void initTencent() {
        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        }
    }

    /**
     * Routes each completed QQ login result to handleOAuthResponse.
     */
    IUiListener uiListener = new LoginDialog$BaseUiListener(this) {
        @Override
        protected void onResult(JSONObject o) {
            handleOAuthResponse(o);
        }
    };

    public void handleOAuthResponse(JSONObject o) {
        try {
            // getString throws when a key is absent, and the catch then skips storing and
            // broadcasting.
            String accessToken = o.getString("access_token");
            String expiresIn = o.getString("expires_in");
            String openId = o.getString("openid");
            if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expiresIn) && !TextUtils.isEmpty(openId)) {
                tencent.setAccessToken(accessToken, expiresIn);
                tencent.setOpenId(openId);
                Intent intent = new Intent("extra.i.shiju.OTHER_LOGIN_ACTION");
                // Constants.TYPE_QQ is the type the receiver needs to be above 0.
                intent.putExtra("other_login_type", Constants.TYPE_QQ);
                intent.putExtra("other_login_id", openId);
                // Sent with the same permission, so only receivers holding it get the open id.
                getActivity().sendBroadcast(intent, "extra.i.shiju.permission.OTHER_LOGIN");
            }
        } catch (Exception e) {
        }
    }
}
