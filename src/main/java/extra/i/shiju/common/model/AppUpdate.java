/*
 * Holds a version-check response, and every field is a String. isLatest, forceUpdate and flag hold
 * "y"/"n" text, not booleans, so callers compare strings. For example,
 * "y".equals(getForceUpdate()) also copes with a missing value. message has a setter but no
 * getter.
 */
package extra.i.shiju.common.model;

import java.io.Serializable;

/**
 * 版本检查结果 (isLatest/forceUpdate 为 "y"/"n"; 被拦截的请求 (-1998) 时 flag 为 "n" 且 url 为下载地址)
 */
public class AppUpdate implements Serializable {
    private String isLatest;
    private String versionName;
    private String forceUpdate;
    private String content;
    /**
     * This is the update's own download link. url is used instead in the intercepted case the
     * class comment describes.
     */
    private String downloadUrl;
    /**
     * Compare with "n".equals(getFlag()) to pick the intercepted case, so a null flag doesn't
     * throw.
     */
    private String flag;
    private String url;
    private String message;

    /**
     * Returns the raw text, or null if never set. Calling equals on it directly would throw a
     * NullPointerException in that case.
     */
    public String getIsLatest() {
        return isLatest;
    }

    public void setIsLatest(String isLatest) {
        this.isLatest = isLatest;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
