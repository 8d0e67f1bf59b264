package extra.i.shiju.home.template;

/**
 * Base of the row templates; type holds the row's type id.
 */
public class Template$UITemplate {
    public int type;

    public Template$UITemplate(int type) {
        this.type = type;
    }
}
