/*
 * Parameter holder for page navigation: a url or a page name with an optional tab, plus three
 * flags stored as text.
 */
package extra.i.component.web.protocol.param;

/**
 * 页面导航协议参数：url 或 page(+tab)，needLogin/outsite/keepPage 为 "true"/"false".
 */
public class GoParam extends BaseParam {
    private String url;
    private String page;
    private String tab;
    /**
     * The three flags are kept as strings, so callers must compare them to "true" or "false".
     */
    private String needLogin;
    private String outsite;
    private String keepPage;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public String getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(String needLogin) {
        this.needLogin = needLogin;
    }

    public String getOutsite() {
        return outsite;
    }

    public void setOutsite(String outsite) {
        this.outsite = outsite;
    }

    public String getKeepPage() {
        return keepPage;
    }

    public void setKeepPage(String keepPage) {
        this.keepPage = keepPage;
    }
}
