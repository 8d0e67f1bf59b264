// Stand-in for the Umeng share SDK's com.umeng.socialize.bean.SHARE_MEDIA (the platforms a share can go to).
package com.umeng.socialize.bean;

/**
 * Umeng's enum lists many more platforms; only these four exist here.
 */
public enum SHARE_MEDIA {
    QQ,
    SINA,
    WEIXIN,
    WEIXIN_CIRCLE
}
