// Stand-in for the Ping++ SDK's com.pingplusplus.android.PingppLog (its logging switch).
package com.pingplusplus.android;

public class PingppLog {
    /**
     * Nothing reads this flag in this stub; in Ping++ it turns on the SDK's logging.
     */
    public static boolean DEBUG = false;
}
