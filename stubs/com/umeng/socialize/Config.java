// Stand-in for the Umeng share SDK's com.umeng.socialize.Config (global share settings).
package com.umeng.socialize;

public class Config {
    // Whether the SDK shows its own progress dialog while sharing.
    public static boolean dialogSwitch = true;
}
