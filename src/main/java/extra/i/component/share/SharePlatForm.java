/*
 * Share targets bound into the share list by ShareAdapter. Each has an icon resource, a label, an
 * Umeng SHARE_MEDIA value and the ShareApp it belongs to. wechat_friend and wechat_friend_circle
 * both point to the same ShareApp.
 */
package extra.i.component.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

import extra.i.shiju.R;

public enum SharePlatForm {
    qq_friend(R.mipmap.equo_share_qq , "QQ好友" , SHARE_MEDIA.QQ , ShareApp.qq) ,
    wechat_friend(R.mipmap.equo_share_wechat , "微信好友", SHARE_MEDIA.WEIXIN, ShareApp.wechat),
    weibo(R.mipmap.equo_share_sina, "微博", SHARE_MEDIA.SINA, ShareApp.weibo),
    wechat_friend_circle(R.mipmap.equo_share_circel, "朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE, ShareApp.wechat);

    public String title ;
    public int icon ;
    public ShareApp shareApp ;
    public SHARE_MEDIA media ;
    public String shareName ;


    SharePlatForm(int resIcon , String title , SHARE_MEDIA media , ShareApp app) {
        this.title = title ;
        this.icon = resIcon ;
        this.shareApp = app ;
        this.media = media ;
    }
}
