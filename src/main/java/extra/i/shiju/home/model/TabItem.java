/*
 * A data holder for one home bottom tab, made of three plain string fields with getters and
 * setters. It implements Serializable so the whole object can be written with Java serialization.
 */
package extra.i.shiju.home.model;

import java.io.Serializable;

/**
 * 首页底部标签
 */
public class TabItem implements Serializable {
    private String name;
    private String url;
    private String cornerUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCornerUrl() {
        return cornerUrl;
    }

    public void setCornerUrl(String cornerUrl) {
        this.cornerUrl = cornerUrl;
    }
}
