/*
 * A mutable data holder for one discovery list entry. All five fields are strings with a plain
 * getter and setter, and nothing is checked or converted, so values read back exactly as set,
 * including null.
 */
package extra.i.shiju.home.model;

/**
 * 发现列表项
 */
public class Discovery {
    private String title;
    /**
     * The colour is kept as text and is not parsed into a colour value here.
     */
    private String titleColor;
    private String summary;
    private String imageUrl;
    /**
     * The URL is stored as given; nothing here checks or opens it.
     */
    private String actionUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }
}
