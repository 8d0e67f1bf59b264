/*
 * Exposes the current user from UserManager, returning one shared empty User when none is stored.
 * Login state is decided by reference identity against that instance. Logout runs the server call
 * on a background task, and only in onSuccess clears the stored user and posts a LogoutEvent.
 */
package extra.i.component.helper;

import extra.i.component.event.LogoutEvent;
import extra.i.component.thread.SimpleTask;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.ReturnObject;
import extra.i.shiju.account.model.User;
import extra.i.shiju.account.model.manager.UserManager;

/**
 * user helper.
 */
public class UserHelper {
    static UserManager userManager = CDIHelper.getInstance().userManager;
    /**
     * isLoggedIn compares by reference, so only this exact instance means logged out; a User
     * loaded from storage always differs from it.
     */
    private static User defaultUser = new User();

    /**
     * get user.
     * @return {@link User}
     */
    public static User getUser() {
        User user = userManager.loadUser();
        return user == null ? defaultUser : user;
    }

    /**
     * return true if user is logged in.
     * @return true or false
     */
    public static boolean isLoggedIn() {
        return getUser() != defaultUser;
    }

    /**
     * logout.
     */
    public static void logout() {
        // Local state is cleared only in onSuccess, after HttpManager.logout has returned on the
        // task.
        TaskHelper.execute("logout", new SimpleTask<ReturnObject>() {
            @Override
            public ReturnObject compute() {
                return HttpManager.logout();
            }

            @Override
            public void onSuccess(ReturnObject returnObject) {
                userManager.clearUser();
                EventHelper.post(new LogoutEvent());
            }
        });
    }

    /**
     * restore session.
     */
    public static void restoreSession() {
        userManager.restoreSession();
    }

    /**
     * get user ID.
     * @return User ID
     */
    public static String getUserId() {
        User user = UserHelper.getUser();
        // When no user is stored, getUser returns the empty default User, which then supplies this
        // value.
        return user != null ? user.getUserId() : "";
    }

    /**
     * get sign.
     * @return sign
     */
    public static String getSign() {
        User user = UserHelper.getUser();
        return user != null ? user.getSign() : "";
    }
}
