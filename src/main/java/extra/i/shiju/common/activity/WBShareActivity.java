/*
 * Receives Weibo share callbacks through the inherited share-callback activity.
 */
package extra.i.shiju.common.activity;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
