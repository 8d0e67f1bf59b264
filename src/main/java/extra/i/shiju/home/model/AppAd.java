package extra.i.shiju.home.model;

/**
 * 启动页广告
 */
public class AppAd {
}
