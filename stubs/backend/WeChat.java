package backend;

// Stand-in for WeChat's sign-in server (https://api.weixin.qq.com/sns/...) that
// extra.i.shiju.wxapi.WXEntryActivity calls; not part of the app.

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * WeChat's two sign-in calls, answered plain (no envelope) as WeChat does: oauth2/access_token trades
 * an authorization code for an access token and the openid of the code's user ("o-" + code);
 * userinfo answers that openid's nickname ("微信用户" + its last four characters) for a token issued
 * to it. Errors are {"errcode":n,"errmsg":"…"}.
 */
final class WeChat {

    private final Store s;
    /** access token -> the openid it was issued for */
    private final Map<String, String> tokens = new HashMap<>();

    WeChat(Store store) {
        this.s = store;
    }

    JSONObject handle(Req r) {
        if (r.path.equals("/sns/oauth2/access_token")) {
            // appid, secret and grant_type are not checked, unlike WeChat's server, and the answer
            // carries no refresh_token.
            if (r.get("code").isEmpty()) return err(40029, "invalid code");
            String openid = "o-" + r.get("code");
            String token = s.randomHex(16);
            tokens.put(token, openid);
            return new JSONObject(true).fluentPut("access_token", token).fluentPut("expires_in", 7200)
                    .fluentPut("openid", openid).fluentPut("scope", "snsapi_userinfo");
        }
        if (r.path.equals("/sns/userinfo")) {
            String openid = r.get("openid");
            if (openid.isEmpty() || !openid.equals(tokens.get(r.get("access_token")))) return err(40001, "invalid credential");
            return new JSONObject(true).fluentPut("openid", openid)
                    .fluentPut("nickname", "微信用户" + openid.substring(Math.max(0, openid.length() - 4)));
        }
        return err(404, "not found");
    }

    private static JSONObject err(int code, String msg) {
        return new JSONObject(true).fluentPut("errcode", code).fluentPut("errmsg", msg);
    }
}
