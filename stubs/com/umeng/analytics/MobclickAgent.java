// Stand-in for the Umeng analytics SDK's com.umeng.analytics.MobclickAgent. Nothing is reported anywhere: it
// only keeps the settings it is given.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    static UMAnalyticsConfig config;
    static boolean encrypt;
    static boolean debugMode;
    static boolean activityDurationTrack = true;

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static class UMAnalyticsConfig {
        final Context context;
        final String appKey;
        final String channelId;
        final EScenarioType scenarioType;

        public UMAnalyticsConfig(Context context, String appKey, String channelId, EScenarioType scenarioType) {
            this.context = context;
            this.appKey = appKey;
            this.channelId = channelId;
            this.scenarioType = scenarioType;
        }
    }

    public static void startWithConfigure(UMAnalyticsConfig config) {
        MobclickAgent.config = config;
    }

    public static void enableEncrypt(boolean enable) {
        encrypt = enable;
    }

    /**
     * The Umeng SDK turns on its log output with this flag; this stub only stores it and nothing
     * reads it back.
     */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void openActivityDurationTrack(boolean open) {
        activityDurationTrack = open;
    }
}
