/*
 * Password-management screen: it looks up its view references once in onViewState, then on every
 * resume requests the pay-password status and the user info. The callbacks for those requests
 * choose which pay-password entry is visible and fill the email row. ButterKnife-bound clicks open
 * the login-password, pay-password change, pay-password set or email web page screens. Because
 * loading runs in onResume, returning from any of those screens requests both results again.
 */
package extra.i.shiju.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.constants.Apis;
import extra.i.component.helper.SysHelper;
import extra.i.shiju.R;
import extra.i.shiju.common.activity.WebViewActivity;
import extra.i.shiju.common.presenter.SimpleApiPresenter;

import javax.inject.Inject;

public class PasswordManageActivity extends TempBaseActivity {
    /**
     * Set by PasswordManageActivity_MembersInjector; both requests in loadPasswordStatus are sent
     * through it.
     */
    @Inject SimpleApiPresenter passwordPresenter;
    private TextView modifyPsdText;
    private TextView payPasswordChangeText;
    private TextView paySetText;
    /**
     * Package-visible so the user-info callback can write to it directly.
     */
    TextView emailText;
    private LinearLayout emailLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_password_manage;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectPasswordManageActivity(this);
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        super.onViewState(savedInstanceState);
        initViews();
    }

    public void initViews() {
        setTitle(getString(R.string.account_password_manage));
        modifyPsdText = (TextView) findViewById(R.id.modify_psd_text);
        emailLayout = (LinearLayout) findViewById(R.id.email_layout);
        payPasswordChangeText = (TextView) findViewById(R.id.pay_password_change_text);
        paySetText = (TextView) findViewById(R.id.pay_password_set_text);
        emailText = (TextView) findViewById(R.id.email_text);
        // The email row is shown only when the default info has a non-empty verify URL, because
        // gotoSetEmail opens that URL.
        if (!TextUtils.isEmpty(SysHelper.getAxdDefaultInfo().getEmailVerifyUrl())) {
            emailLayout.setVisibility(View.VISIBLE);
        } else {
            emailLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadPasswordStatus();
    }

    public void loadPasswordStatus() {
        // The two callbacks update separate views, so neither depends on the other having run
        // first.
        passwordPresenter.sendApi(Apis.hasPayPwd, new PasswordManageActivity$1(this));
        passwordPresenter.sendApi(Apis.userInfo, new PasswordManageActivity$2(this));
    }

    /**
     * true shows the change entry and hides the set entry, and false does the reverse, so after
     * any call exactly one of the two is visible.
     */
    public void showPayPasswordState(boolean state) {
        if (state) {
            payPasswordChangeText.setVisibility(View.VISIBLE);
            paySetText.setVisibility(View.GONE);
        } else {
            paySetText.setVisibility(View.VISIBLE);
            payPasswordChangeText.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.modify_psd_text)
    public void gotoModifyPsdChange() {
        Intent intent = new Intent(this, EditPasswordActivity.class);
        // The three password screens all use the same request code, 100.
        startActivityForResult(intent, 100);
    }

    @OnClick(R.id.pay_password_change_text)
    public void gotoPayPasswordChange() {
        Intent intent = new Intent(this, PayPasswordChangeActivity.class);
        startActivityForResult(intent, 100);
    }

    @OnClick(R.id.pay_password_set_text)
    public void gotoPayPsdSet() {
        Intent intent = new Intent(this, PayPasswordSetActivity.class);
        startActivityForResult(intent, 100);
    }

    @OnClick(R.id.email_layout)
    public void gotoSetEmail() {
        Intent intent = new Intent(this, WebViewActivity.class);
        // The URL is read again at click time rather than kept from initViews.
        intent.putExtra("url", SysHelper.getAxdDefaultInfo().getEmailVerifyUrl());
        startActivity(intent);
    }

}
