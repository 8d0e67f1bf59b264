// Stand-in for the Umeng share SDK's com.umeng.socialize.ShareAction (builds and sends one share). No
// platform is reachable here: a share answers onCancel, unless a test set an outcome with setTestResult.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {
    // Outcome a test lets every share have: TRUE onResult, FALSE onError, null (default) onCancel.
    static Boolean testResult;

    final Activity activity;
    SHARE_MEDIA platform;
    String title;
    String text;
    String targetUrl;
    UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** Test-only: TRUE makes shares succeed, FALSE fail; null goes back to the default (cancelled). */
    public static void setTestResult(Boolean success) {
        testResult = success;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        // Without a callback no share takes place, though Umeng shares anyway; title, text and
        // target URL are never used here.
        if (callback == null) {
            return;
        }
        if (testResult == null) {
            callback.onCancel(platform);
        } else if (testResult) {
            callback.onResult(platform);
        } else {
            callback.onError(platform, new Throwable("share failed"));
        }
    }
}
