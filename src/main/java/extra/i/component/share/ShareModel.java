/*
 * Holds the title, content, link and image URL for one share.
 */
package extra.i.component.share;

import android.text.TextUtils;

public class ShareModel {

    private String title ;
    private String content ;
    private String url ;
    private String imageUrl ;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        // Null or empty content is returned as it is. Content longer than 30 characters is cut, so
        // a 45-character text returns only characters 0 to 29.
        return TextUtils.isEmpty(content) ? content : (content.length() > 30 ? content.substring(0 , 30) : content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
