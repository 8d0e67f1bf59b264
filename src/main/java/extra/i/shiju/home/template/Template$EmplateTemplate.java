package extra.i.shiju.home.template;

/**
 * Empty-row template with type 0; its height is applied as the row's layout height.
 */
public class Template$EmplateTemplate extends Template$UITemplate {
    protected Template$EmplateTemplate() {
        super(0);
    }

    public int height;

}
