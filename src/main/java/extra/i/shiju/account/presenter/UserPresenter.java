/*
 * Handles phone-and-password login and third-party login for the login screen. Each public method
 * checks its input on the calling thread, then starts a named SimpleTask. The task's compute step
 * calls HttpManager and copies the returned legacy user into an account User, with ret 0 on
 * success or ret 1 and a message on failure. On success it also saves the user and session through
 * the injected userManager. The task's onSuccess passes that User to onLoginResult, which either
 * notifies the view or shows the message as a toast. Any exception in the request becomes a
 * failure result.
 */
package extra.i.shiju.account.presenter;

import android.text.Editable;
import android.text.TextUtils;

import extra.i.component.base.BasePresenter;
import extra.i.component.base.IView;
import extra.i.component.helper.ToastHelper;
import extra.i.component.thread.SimpleTask;
import extra.i.component.ui.dialog.LoginDialog;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.ReturnListObject;
import extra.i.shiju.account.activity.LoginActivity;
import extra.i.shiju.account.model.User;
import extra.i.shiju.account.model.manager.UserManager;

import javax.inject.Inject;

public class UserPresenter extends BasePresenter<LoginActivity> {

    /**
     * Set by field injection after construction; both login tasks use it to save the user and
     * session.
     */
    @Inject
    UserManager userManager;

    @Inject
    public UserPresenter(IView view) {
        super(view);

    }

    /**
     * 手机+密码 登录
     */
    public void login(final Editable telephone, final Editable password) {
        // TextUtils.isEmpty is also true for null, so a missing or empty phone number shows a
        // toast and returns before any task or request starts.
        if (TextUtils.isEmpty(telephone)) {
            ToastHelper.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastHelper.showToast("请输入登录密码");
            return;
        }

        executeTask("user login", new SimpleTask(getLoading()) {

            @Override
            public void onSuccess(Object o) {
                // The cast holds because compute always returns the non-null User built by
                // requestLogin.
                onLoginResult((User) o);
            }

            @Override
            public Object compute() {
                return requestLogin();
            }

            public User requestLogin() {
                // The Editable contents are read here, inside the task, not when login was called.
                String phone = telephone.toString();

                extra.i.shiju.account.model.User user = new extra.i.shiju.account.model.User();
                ReturnListObject obj;
                try {
                    obj = HttpManager.loginWithPassword(phone, password.toString());
                    // Code 0 means the server accepted the login. If it still returns no user
                    // object, ret is never set and nothing is saved.
                    if (obj.getCode() == 0) {
                        // 登录成功
                        extra.i.oldCode.model.User u = obj.getUser();
                        if (u != null) {
                            user.setRet(0);
                            user.setTelephone(phone);
                            user.setRealName(u.getTrueName());
                            user.setNickName(u.getNickName());
                            user.setPswd(password.toString());
                            user.setEmail(u.getEmail());
                            // The numeric id is stored as a string, e.g. id 42 becomes "42".
                            user.setUserId(String.valueOf(u.getId()));
                            user.setBirthday(u.getBirthday());
                            user.setLevel(u.getLevel());
                            user.setSex(u.getSex());
                            user.setNativePlace(u.getNativePlace());
                            user.setFaceIcon(u.getPicUrl());
                            user.setRealAuth(u.isRealAuth());
                            user.setMailAuth(u.isMailAuth());
                            user.setParkAuth(u.isParkAuth());
                            user.setProjectCreateAble(u.isProjectCreateAble());
                            user.setProjectViewAble(u.isProjectViewAble());

                            // The user is saved before the session, and only in the success branch
                            // with a non-null user.
                            userManager.saveUser(user);
                            userManager.saveSession();
                        }

                    } else {
                        // 失败
                        user.setRet(1);
                        // An empty server message falls back to the generic failure text.
                        if (TextUtils.isEmpty(obj.getMessage()))
                            user.setMsg("登录失败");
                        else
                            user.setMsg(obj.getMessage());
                    }
                } catch (Exception e) {
                    // Any exception, including a null response failing at obj.getCode(), ends as
                    // ret 1 with the generic failure text, so onLoginResult shows a toast instead
                    // of the task failing.
                    e.printStackTrace();
                    user.setRet(1);
                    user.setMsg("登录失败");
                }
                return user;
            }

            public void onLoginResult(User user) {

                if (user != null) {
                    // Only ret 0 counts as success; any other value, e.g. 1 from the failure
                    // branches, takes the toast path.
                    if (user.getRet() == 0) {

                        // 登录弹框也用此 presenter
                        IView view = ((BasePresenter<?>) UserPresenter.this).getView();
                        if (view instanceof LoginDialog) {
                            ((LoginDialog) view).onLoginSuccess(user);
                        } else {
                            getView().onLoginSuccess(user);
                        }

                    } else {
                        // A failure with an empty message shows nothing.
                        if (!TextUtils.isEmpty(user.getMsg()))
                            ToastHelper.showToast(user.getMsg());
                    }
                }
            }
        });


    }


    /**
     * 第三方登录
     *
     * @param openId    用户在第三方的openid
     * @param loginType 第三方登录的类型
     * @param token     用户的token
     */
    public void thirdPartyLogin(final String openId, final int loginType, final String token) {

        // Only openId is checked here; loginType and token are passed on unchecked.
        if (TextUtils.isEmpty(openId)) {
            ToastHelper.showToast("第三方登录信息错误");
            return;
        }
        executeTask("user thirdLogin", new SimpleTask(getLoading()) {

            @Override
            public void onSuccess(Object o) {
                onLoginResult((User) o);
            }

            @Override
            public Object compute() {
                return requestThirdLogin();
            }

            public User requestThirdLogin() {
                extra.i.shiju.account.model.User user = new extra.i.shiju.account.model.User();
                ReturnListObject obj;
                try {
                    obj = HttpManager.authLogin(openId, loginType, token);
                    if (obj.getCode() == 0) {
                        // 登录成功
                        extra.i.oldCode.model.User u = obj.getUser();
                        if (u != null) {
                            user.setRet(0);
                            // Third-party users are stored with an empty telephone and password.
                            user.setTelephone("");
                            user.setRealName(u.getTrueName());
                            user.setNickName(u.getNickName());
                            user.setPswd("");
                            user.setEmail(u.getEmail());
                            user.setUserId(String.valueOf(u.getId()));
                            user.setBirthday(u.getBirthday());
                            user.setLevel(u.getLevel());
                            user.setSex(u.getSex());
                            user.setNativePlace(u.getNativePlace());
                            user.setFaceIcon(u.getPicUrl());
                            user.setRealAuth(u.isRealAuth());
                            user.setMailAuth(u.isMailAuth());
                            user.setParkAuth(u.isParkAuth());
                            user.setProjectCreateAble(u.isProjectCreateAble());
                            user.setProjectViewAble(u.isProjectViewAble());

                            userManager.saveUser(user);
                            userManager.saveSession();
                        }

                    } else {
                        // 失败
                        user.setRet(1);
                        if (TextUtils.isEmpty(obj.getMessage()))
                            user.setMsg("登录失败");
                        else
                            user.setMsg(obj.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    user.setRet(1);
                    user.setMsg("登录失败");
                }
                return user;
            }

            // Unlike the phone login, this callback always calls getView().onLoginSuccess and has
            // no LoginDialog branch.
            public void onLoginResult(User user) {

                if (user != null) {
                    if (user.getRet() == 0) {

                        getView().onLoginSuccess(user);

                    } else {
                        if (!TextUtils.isEmpty(user.getMsg()))
                            ToastHelper.showToast(user.getMsg());
                    }
                }
            }
        });


    }

}
