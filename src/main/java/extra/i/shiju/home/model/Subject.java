/*
 * A mutable data holder for one subject or activity item. Every field has a plain getter and
 * setter with no checks, so values read back exactly as set, including null strings.
 */
package extra.i.shiju.home.model;

/**
 * 专题/活动 (type 为 hot 或 activity, likeState 为 1 表示已赞)
 */
public class Subject {
    private String id;
    private String title;
    private String description;
    private String imageUrl;
    /**
     * The date and time are kept as text and not parsed here, so the format is whatever the source
     * supplies.
     */
    private String dateTime;
    /**
     * This is a free string; nothing here limits it to the two values named above.
     */
    private String type;
    /**
     * likeCount and likeState are ints that default to 0 when never set, so an unset item reads as
     * having no likes and not being liked.
     */
    private int likeCount;
    private int likeState;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getLikeState() {
        return likeState;
    }

    public void setLikeState(int likeState) {
        this.likeState = likeState;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
