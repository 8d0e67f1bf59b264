/*
 * Lists share-target apps, each with a package name and a display name; the constructor takes the
 * package name first.
 */
package extra.i.component.share;

public enum ShareApp {
    wechat("com.tencent.mm" , "微信") ,qq("com.tencent.mobileqq" , "QQ") ,weibo("com.sina.weibo" , "新浪微博") ;

    public String appName ;
    public String packageName ;

    ShareApp(String pname, String aname){
        this.appName = aname ;
        this.packageName = pname ;
    }
}
