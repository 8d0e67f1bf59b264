/*
 * Bean for one message that holds only String fields, each with a getter and setter and no logic,
 * so values such as time are stored as given and never checked or converted. Being Serializable,
 * it can travel as an Intent or Bundle extra. With no serialVersionUID declared, the version is
 * derived from the class shape, so adding or renaming a field makes earlier serialized copies
 * unreadable.
 */
package extra.i.shiju.account.model;

import java.io.Serializable;

/**
 * 消息 (readStatus 为 "n" 表示未读, linkFlag 为 "y" 表示有链接)
 */
public class Message implements Serializable {
    private String id;
    private String type;
    private String title;
    private String subtitle;
    private String time;
    private String content;
    private String body;
    private String iconUrl;
    private String linkFlag;
    private String linkUrl;
    private String readStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLinkFlag() {
        return linkFlag;
    }

    public void setLinkFlag(String linkFlag) {
        this.linkFlag = linkFlag;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }
}
