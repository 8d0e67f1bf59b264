// Stand-in for the Umeng share SDK's com.umeng.socialize.media.WBShareCallBackActivity (the screen Weibo returns
// a share answer to). No Weibo answer exists here, so it closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
