// Stand-in for the QQ Connect SDK's com.tencent.connect.auth.QQToken (the signed-in session Tencent holds).
package com.tencent.connect.auth;

public class QQToken {
    String appId;
    String accessToken;
    String openId;
    long expiresAt;
    // Profile name of the signed-in user, read by UserInfo.
    public String nickname;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresInSeconds) {
        this.accessToken = accessToken;
        this.expiresAt = System.currentTimeMillis() + Long.parseLong(expiresInSeconds) * 1000L;
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null && System.currentTimeMillis() < expiresAt;
    }
}
