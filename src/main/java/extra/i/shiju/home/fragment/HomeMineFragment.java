/*
 * Builds the "mine" tab: a header showing the logged-in user, account rows that open user
 * activities, and rows for advice, licence, law and about pages. beforeViewBind stores the root
 * view and the attached activity as context, and onViewState, which needs both, looks up the views
 * and registers this fragment as their shared click listener. handleClick routes each click by
 * view id and sends logged-out users to LoginActivity instead. onResume redraws the header and the
 * logout row from UserHelper every time the screen returns, while the four @OnClick methods are
 * wired by the view binder.
 */
package extra.i.shiju.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.OnClick;

import extra.i.component.base.BaseFragmentWithDelegate;
import extra.i.component.cdi.cmp.FragmentComponent;
import extra.i.component.helper.ImgHelper;
import extra.i.component.helper.UserHelper;
import extra.i.shiju.R;
import extra.i.shiju.account.activity.EditPasswordActivity;
import extra.i.shiju.account.activity.IdentityAuditActivity;
import extra.i.shiju.account.activity.LoginActivity;
import extra.i.shiju.account.activity.MyOrdersActivity;
import extra.i.shiju.account.activity.MyProgramsActivity;
import extra.i.shiju.account.activity.MyUploadsActivity;
import extra.i.shiju.account.activity.ShoppingCartActivity;
import extra.i.shiju.account.activity.UserInfoSetActivity;
import extra.i.shiju.account.model.User;
import extra.i.shiju.common.activity.AdviceActivity;
import extra.i.shiju.common.activity.WebViewActivity;
import extra.i.shiju.home.presenter.HomeMinePresenter;

import javax.inject.Inject;

public class HomeMineFragment extends BaseFragmentWithDelegate implements View.OnClickListener {

    /**
     * Kept from beforeViewBind so that onViewState can find the child views.
     */
    private View rootView;

    /**
     * The attached activity, used to build and start every intent in handleClick and goLogin.
     */
    private Context context;

    private ScrollView scrollView;
    private LinearLayout programsLayout;
    private LinearLayout uploadsLayout;
    private LinearLayout cartLayout;
    private LinearLayout ordersLayout;
    /**
     * Header views, rewritten on every onResume according to login state.
     */
    private ImageView avatarView;
    private TextView nickNameView;
    private LinearLayout userInfoLayout;
    private LinearLayout auditLayout;
    private LinearLayout passwordLayout;
    /**
     * Logout row, visible only while a user is logged in.
     */
    private LinearLayout logoutLayout;

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        // Lets the Dagger component fill the @Inject fields, including presenter.
        fragmentComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_mine;
    }

    @Override
    public void beforeViewBind(View view) {
        super.beforeViewBind(view);

        // Must be set here because onViewState reads rootView.
        this.rootView = view;
        this.context = getAttachedActivity();
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        super.onViewState(savedInstanceState);

        avatarView = (ImageView) rootView.findViewById(R.id.avatarView);
        nickNameView = (TextView) rootView.findViewById(R.id.nicknameView);
        // Starts with the login prompt, which onResume replaces with the user's name when someone
        // is logged in.
        nickNameView.setText(R.string.mine_click_login);
        // The header name and avatar share this fragment's onClick, which opens the profile screen
        // or the login screen.
        nickNameView.setOnClickListener(this);
        avatarView.setOnClickListener(this);

        // init scroll view
        scrollView = (ScrollView) rootView.findViewById(R.id.home_mine_scrollView);
        // Puts the page at its top, so the header shows first.
        scrollView.smoothScrollTo(0, 0);

        // --- 我的节目
        programsLayout = (LinearLayout) rootView.findViewById(R.id.programsLayout);
        // Each account row registers this fragment as its listener, so handleClick needs a case
        // for the row's id, or the click does nothing.
        programsLayout.setOnClickListener(this);

        // --- 我的上传
        uploadsLayout = (LinearLayout) rootView.findViewById(R.id.uploadsLayout);
        uploadsLayout.setOnClickListener(this);

        // --- 购物车
        cartLayout = (LinearLayout) rootView.findViewById(R.id.cartLayout);
        cartLayout.setOnClickListener(this);

        // --- 我的订单
        ordersLayout = (LinearLayout) rootView.findViewById(R.id.ordersLayout);
        ordersLayout.setOnClickListener(this);

        // --- 修改个人资料
        userInfoLayout = (LinearLayout) rootView.findViewById(R.id.userInfoLayout);
        userInfoLayout.setOnClickListener(this);

        // --- 实名认证
        auditLayout = (LinearLayout) rootView.findViewById(R.id.auditLayout);
        auditLayout.setOnClickListener(this);

        // --- 修改密码
        passwordLayout = (LinearLayout) rootView.findViewById(R.id.passwordLayout);
        passwordLayout.setOnClickListener(this);

        // --- 退出登录
        logoutLayout = (LinearLayout) rootView.findViewById(R.id.mine_logoutLayout);
        // Logout uses its own listener instead of this fragment, so handleClick has no case for
        // it.
        logoutLayout.setOnClickListener(new HomeMineFragment$1(this));
    }

    @Override
    public void onClick(View v) {
        // Delegates, so that all routing by id lives in handleClick.
        handleClick(v);
    }

    /**
     * 处理点击事件
     * @param v
     */
    private void handleClick(View v) {
        // intent stays null when login is required or the id is not listed, and that skips
        // startActivity below.
        Intent intent = null;
        // A null view is ignored entirely.
        if (v != null) {
            switch (v.getId()) {
                case R.id.programsLayout:
                    // Example: a logged-out tap on programsLayout calls goLogin and leaves intent
                    // null, so only LoginActivity starts.
                    if (UserHelper.isLoggedIn()) {
                        intent = new Intent(context, MyProgramsActivity.class);
                    } else {
                        goLogin(v);
                    }
                    break;
                case R.id.uploadsLayout:
                    if (UserHelper.isLoggedIn()) {
                        intent = new Intent(context, MyUploadsActivity.class);
                    } else {
                        goLogin(v);
                    }
                    break;
                case R.id.cartLayout:
                    if (UserHelper.isLoggedIn()) {
                        intent = new Intent(context, ShoppingCartActivity.class);
                    } else {
                        goLogin(v);
                    }
                    break;
                case R.id.ordersLayout:
                    if (UserHelper.isLoggedIn()) {
                        intent = new Intent(context, MyOrdersActivity.class);
                    } else {
                        goLogin(v);
                    }
                    break;
                case R.id.userInfoLayout:
                // The profile row, the avatar and the nickname all lead to the same profile
                // screen.
                case R.id.avatarView:
                case R.id.nicknameView:
                    if (UserHelper.isLoggedIn()) {
                        intent = new Intent(context, UserInfoSetActivity.class);
                    } else {
                        goLogin(null);
                    }
                    break;
                case R.id.auditLayout:
                    if (UserHelper.isLoggedIn()) {
                        intent = new Intent(context, IdentityAuditActivity.class);
                    } else {
                        goLogin(v);
                    }
                    break;
                case R.id.passwordLayout:
                    if (UserHelper.isLoggedIn()) {
                        intent = new Intent(context, EditPasswordActivity.class);
                    } else {
                        goLogin(v);
                    }
                    break;
            }
            // Only set for logged-in users on a listed id.
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a login, logout or profile edit made elsewhere shows when the
        // user returns.
        if (UserHelper.isLoggedIn()) {
            showUserInfo(UserHelper.getUser());
            logoutLayout.setVisibility(View.VISIBLE);
            // The name colour marks the logged-in state and switches back in the else branch.
            nickNameView.setTextColor(getResources().getColor(R.color.text_selected));
        } else {
            // The logged-out state resets the avatar and the prompt and hides the logout row.
            avatarView.setImageResource(R.drawable.default_avatar);
            nickNameView.setText(R.string.mine_click_login);
            nickNameView.setTextColor(getResources().getColor(R.color.nickname_logout));
            logoutLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转到登录
     * @param v
     */
    private void goLogin(View v) {
        // Starts from the stored context, as handleClick does.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * 显示用户信息
     * @param user
     */
    private void showUserInfo(User user) {
        // Renders only when the user exists, has a non-empty id and the fragment is added, so the
        // activity and resources used below are available.
        if (user != null) {
            if (!TextUtils.isEmpty(user.getUserId()) && isAdded()) {
                // 显示头像
                if (TextUtils.isEmpty(user.getFaceIcon())) {
                    avatarView.setImageResource(R.drawable.default_avatar);
                } else {
                    ImgHelper.displayImage(avatarView, user.getFaceIcon());
                }

                // 显示用户信息
                if (!TextUtils.isEmpty(user.getNickName())) {
                    nickNameView.setText(getAttachedActivity().getString(R.string.mine_nickname, user.getNickName()));
                } else if (!TextUtils.isEmpty(user.getRealName())) {
                    nickNameView.setText(getAttachedActivity().getString(R.string.mine_nickname, user.getRealName()));
                } else if (!TextUtils.isEmpty(user.getTelephone())) {
                    nickNameView.setText(getAttachedActivity().getString(R.string.mine_nickname, user.getTelephone()));
                } else {
                    nickNameView.setText(getAttachedActivity().getString(R.string.mine_nickname, ""));
                }
            }
        }
    }

    @OnClick(R.id.adviseLayout)
    void goAdvise() {
        // Starts the activity through the fragment itself, while handleClick goes through context.
        startActivity(new Intent(context, AdviceActivity.class));
    }

    @OnClick(R.id.lisenceLayout)
    void goLisence() {
        Intent intent = new Intent(context, WebViewActivity.class);
        // WebViewActivity receives from_type and url; the licence text comes from a bundled asset
        // file.
        intent.putExtra("from_type", "outsite");
        intent.putExtra("url", "file:///android_asset/agreement.html");
        startActivity(intent);
    }

    @OnClick(R.id.lawLayout)
    void goLaw() {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("from_type", "outsite");
        // Same viewer, but this page loads over the network rather than from assets.
        intent.putExtra("url", "http://www.policysite.example/app/policy");
        startActivity(intent);
    }

    @OnClick(R.id.aboutLayout)
    void goAbout() {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("from_type", "outsite");
        // The about page is a bundled asset, as the licence page is.
        intent.putExtra("url", "file:///android_asset/about.html");
        startActivity(intent);
    }

    /**
     * Set by HomeMineFragment_MembersInjector from its provider when inject runs.
     */
    @Inject
    HomeMinePresenter presenter;
}
