/*
 * Drives the wallet tab of the home screen. loadUser fetches the user in an api task; on success
 * it stores the user through UserManager and posts a LoginEvent, and then applyUser binds the user
 * to the fragment and derives the action button's text, enabled flag, color, visibility and status
 * code from the user's service status. The button fields live on the presenter, so each applyUser
 * call starts from the previous call's result. When no one is logged in, clicking pay info or the
 * action button opens a login dialog instead.
 */
package extra.i.shiju.home.presenter;

import android.text.TextUtils;

import extra.i.common.http.IResult;
import extra.i.component.base.BasePresenter;
import extra.i.component.base.IView;
import extra.i.component.event.LoginEvent;
import extra.i.component.helper.EventHelper;
import extra.i.component.helper.UserHelper;
import extra.i.component.listener.LoginListener;
import extra.i.component.thread.ApiTask;
import extra.i.component.ui.dialog.LoginDialog;
import extra.i.shiju.R;
import extra.i.shiju.account.model.User;
import extra.i.shiju.account.model.manager.UserManager;
import extra.i.shiju.home.fragment.HomeWalletFragment;

import javax.inject.Inject;

public class HomeWalletPresenter extends BasePresenter<HomeWalletFragment> {
    /**
     * Both keys are matched in applyUser's switch against the upper-cased status, and both lead to
     * the same wait-auth text with status 4.
     */
    private static final String SELF_AUTH_REJECT_IN = "SELF_AUTH_REJECT_IN";
    private static final String SELF_AUTH_REJECT_OUT = "SELF_AUTH_REJECT_OUT";
    @Inject
    UserManager userManager;
    /**
     * Holds the last user passed to applyUser. On success it comes from the server; after an error
     * it comes from UserHelper's copy. It may be null.
     */
    private User user;
    private boolean visible = true;
    // display mode of the action button
    private int status = 1;
    /**
     * Text resource id for the button. It stays 0 until a switch case or the logged-out branch
     * sets it.
     */
    private int buttonText;
    private boolean enabled = true;
    /**
     * Color resource id for the button text. Only the wait state and the logged-out branch change
     * it.
     */
    private int textColor = R.color.greyL3;

    @Inject
    public HomeWalletPresenter(IView view) {
        super(view);
    }

    public void loadUser() {
        executeApiTask(new ApiTask<User>() {
            @Override
            public IResult<User> compute() {

                // A successful result is cached and announced with a LoginEvent before it is
                // returned, so other listeners learn of the user before this view is updated in
                // onSuccess.
                IResult<User> result = userManager.fetchUserInfo();

                if (result != null && result.isSuccess()) {
                    User user = result.getData();
                    userManager.updateUser(user);
                    EventHelper.post(new LoginEvent(user));
                }
                return result;
            }

            @Override
            public void onSuccess(IResult<User> data) {
                // A successful response with no user data leaves both the view and the button
                // unchanged.
                if (data.getData() != null) {
                    applyUser(data.getData());
                }
            }

            @Override
            public void onError(IResult<String> result) {
                // On failure the view falls back to the user UserHelper already holds. If that
                // user is null and someone is logged in, applyUser returns before the button is
                // touched.
                super.onError(result);
                User user = UserHelper.getUser();
                applyUser(user);
            }
        });
    }

    /**
     * Binds the user to the view, then recomputes the button. If someone is logged in but the user
     * or its status is null or empty, it returns before updateActionButton, so the button keeps
     * its last look. Example: the status "pass" upper-cases to PASS, which gives status 3, an
     * enabled button, hidden, with the quick-borrow text.
     */
    private void applyUser(User user) {
        this.user = user;
        getView().bindUser(this.user);

        if (UserHelper.isLoggedIn()) {
            if (this.user == null || TextUtils.isEmpty(this.user.getNewServiceStatus())) {
                return;
            }
            // Only the wait state turns the button off and only pass or closed hides it, so each
            // new status starts from enabled and visible.
            enabled = true;
            visible = true;
            // Matching ignores case. An unknown status keeps the text and status from the previous
            // call, and the color set by earlier cases stays too, because no case sets it back.
            switch (this.user.getNewServiceStatus().toUpperCase()) {
                case "USERINFO_ISNULL_MODIFY":
                    buttonText = R.string.home_borrow_apply;
                    status = 2;
                    break;
                case "USERINFO_MODIFY":
                    buttonText = R.string.home_borrow_edit;
                    status = 3;
                    break;
                case "USERINFO_MODIFY_WAIT":
                    status = 3;
                    buttonText = R.string.home_borrow_check;
                    enabled = false;
                    textColor = R.color.borrow_check_text;
                    break;
                case "PASS":
                case "CLOSE_FOREVER":
                    status = 3;
                    visible = false;
                    buttonText = R.string.home_borrow_quick;
                    break;
                case SELF_AUTH_REJECT_IN:
                case SELF_AUTH_REJECT_OUT:
                    buttonText = R.string.home_wait_auth;
                    status = 4;
                    break;
                case "INCREASECREDITMONEY_AUTH":
                    // The credit amount picks the mode: 500 gives 3, while 0 or a negative amount
                    // gives 2.
                    status = user.getCreditMoney() > 0 ? 3 : 2;
                    buttonText = R.string.home_services_quota;
                    break;
                case "INCREASECREDITMONEY_AUTH_30":
                    status = 3;
                    buttonText = R.string.home_double_quotacomplete;
                    break;
                case "VIEW_PROGRESS_AUTH":
                case "VIEW_PROGRESS_BASE":
                    status = 2;
                    buttonText = R.string.home_borrow_detail;
                    break;
                case "INCREASECREDITMONEY_BASE":
                    buttonText = R.string.home_borrow_apply;
                    status = 2;
                    break;
            }
        } else {
            // A logged-out user always gets the enabled, visible quick-borrow button with status
            // 1, whatever user was passed in.
            status = 1;
            enabled = true;
            visible = true;
            buttonText = R.string.home_borrow_quick;
            textColor = R.color.borrow_quick_text;
        }
        // Reached on every logged-out call and on every logged-in call with a non-empty status,
        // including unknown statuses that leave all fields as they were.
        getView().updateActionButton(buttonText, enabled, textColor, visible, status);

    }

    public void onPayInfoClick() {
        if (!UserHelper.isLoggedIn()) {
            showLoginDialog();
            return;
        }

    }

    public void onActionClick() {
        if (!UserHelper.isLoggedIn()) {
            showLoginDialog();
            return;
        }
    }

    /**
     * Both click handlers use this when UserHelper reports no login. The dialog is built for the
     * current activity under the "homewallet" key.
     */
    private void showLoginDialog() {
        LoginDialog.newBuilder(getActivity(), "homewallet").setListener(new LoginListener() {
            @Override
            public void onLogin(int status) {

            }

        }).build();
    }
}
