/*
 * Holds the parts parsed from a scheme link; the values are set once in the constructor and only
 * read afterward.
 */
package extra.i.component.web.bean;

/**
 * scheme链接解析结果：shiju://[title/]name?params，params 中的 callback 为回调函数名.
 */
public class UriBean {
    private String title;
    private String name;
    private String params;
    private String callback;

    public UriBean(String title, String name, String params, String callback) {
        this.title = title;
        this.name = name;
        this.params = params;
        this.callback = callback;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    /** 动作名，即协议名 */
    public String getAction() {
        return name;
    }

    public String getParams() {
        return params;
    }

    public String getCallback() {
        return callback;
    }
}
