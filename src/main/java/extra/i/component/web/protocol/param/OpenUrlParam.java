/*
 * Carries the open-url protocol parameters: the target url plus the needLogin and outsite flags,
 * held on top of BaseParam and exposed through plain getters and setters.
 */
package extra.i.component.web.protocol.param;

/**
 * 打开url协议参数.
 */
public class OpenUrlParam extends BaseParam {
    private String url;
    private boolean needLogin;
    private boolean outsite;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public boolean isOutsite() {
        return outsite;
    }

    public void setOutsite(boolean outsite) {
        this.outsite = outsite;
    }
}
