/*
 * Value object for one suggestion entry, holding a name, text, code, icon and id, each with a
 * plain getter and setter.
 */
package extra.i.shiju.home.model;

/**
 * 热词联想
 */
public class SearchListVo {
    /**
     * 名称
     */
    private String name;
    /**
     * 内容
     */
    private String text;
    /**
     * 代码
     */
    private String code;
    /**
     * 图标
     */
    private String icon;
    /**
     * Boxed Long, so the id stays null until it is set.
     */
    private Long id;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public Long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
