/*
 * Saves an OAuth2 access token's uid, token string and expiry time to a SharedPreferences file and
 * rebuilds a token from that file. Both methods use the same file name and keys, so a token
 * written by writeAccessToken is what readAccessToken returns.
 */
package extra.i.oldCode;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class AccessTokenKeeper {
	public AccessTokenKeeper() {
	}

	public static void writeAccessToken(Context context, Oauth2AccessToken accessToken) {
		if (context == null || accessToken == null) {
			return;
		}
		SharedPreferences pref = context.getSharedPreferences(
				"com_weibo_sdk_android", Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString("uid", accessToken.getUid());
		editor.putString("access_token", accessToken.getToken());
		editor.putLong("expires_in", accessToken.getExpiresTime());

		editor.commit();
	}

	public static Oauth2AccessToken readAccessToken(Context context) {
		if (context == null) {
			return null;
		}

		Oauth2AccessToken accessToken = new Oauth2AccessToken();
		SharedPreferences pref = context.getSharedPreferences(
				"com_weibo_sdk_android", Context.MODE_APPEND);

		// If nothing was saved, the token is still returned, with an empty uid and token and an
		// expiry of 0.
		accessToken.setUid(pref.getString("uid", ""));
		accessToken.setToken(pref.getString("access_token", ""));
		accessToken.setExpiresTime(pref.getLong("expires_in", 0));

		return accessToken;
	}
}
