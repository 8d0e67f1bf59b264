/*
 * Keeps the logged-in user and the session in two layers: an in-memory cache under "user_info"
 * through CacheHelper, and persisted storage through SPHelper under "user" and "session_info".
 * Session fields live in the static Constants LOGIN_* values. saveSession copies them out and
 * restoreSession copies them back, so saveSession captures only what Constants holds at the time
 * of the call. clearUser empties the static values, the cache and both stored keys.
 */
package extra.i.shiju.account.model.manager;

import extra.i.common.helper.CacheHelper;
import extra.i.common.http.IResult;
import extra.i.component.base.BaseManager;
import extra.i.component.constants.Apis;
import extra.i.component.constants.Logs;
import extra.i.component.helper.SPHelper;
import extra.i.oldCode.Constants;
import extra.i.shiju.account.model.SessionInfo;
import extra.i.shiju.account.model.User;

public class UserManager extends BaseManager {

    /**
     * Reads the cache first. On a miss it loads from SPHelper and caches that result even when it
     * is null, so callers must handle a null user.
     */
    public User loadUser() {
        User user = (User) CacheHelper.get2("user_info");
        if (user == null) {
            user = SPHelper.getObject("user", User.class);
            CacheHelper.put2("user_info", user);
        }
        return user;
    }

    /**
     * Copies userId and sign from the stored user into the incoming one before saving, so they
     * survive data that lacks them. When no user is stored, nothing is saved.
     */
    public void updateUser(User user) {
        User old = loadUser();
        if (old != null) {
            user.setUserId(old.getUserId());
            user.setSign(old.getSign());
            saveUser(user);
        }
    }

    public void saveSession() {
        SessionInfo info = new SessionInfo();
        info.setId(Constants.LOGIN_SESSION_ID);
        info.setName(Constants.LOGIN_SESSION_NAME);
        info.setToken(Constants.LOGIN_TOKEN);
        SPHelper.putObject("session_info", info);
    }

    /**
     * If no session was saved, the Constants keep their current values.
     */
    public void restoreSession() {
        SessionInfo info = SPHelper.getObject("session_info", SessionInfo.class);
        if (info != null) {
            Constants.LOGIN_SESSION_ID = info.getId();
            Constants.LOGIN_SESSION_NAME = info.getName();
            Constants.LOGIN_TOKEN = info.getToken();
        }
    }

    public void saveUser(User user) {
        // A null userId only logs a warning; the user is still persisted and cached.
        if (user.getUserId() == null) {
            Logs.user.warn("警告！用户id为空，不允许设置用户");
        }
        SPHelper.putObject("user", user);
        CacheHelper.put2("user_info", user);
    }

    public void clearUser() {
        Constants.LOGIN_SESSION_ID = "";
        Constants.LOGIN_SESSION_NAME = "";
        Constants.LOGIN_TOKEN = "";

        CacheHelper.remove2("user_info");
        SPHelper.remove("user");
        SPHelper.remove("session_info");
    }

    public IResult<User> fetchUserInfo() {

        // No parameters are passed; this uses request() rather than requestWithParams.
        return request(Apis.userCenter);
    }
}
