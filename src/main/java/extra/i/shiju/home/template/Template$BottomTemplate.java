/*
 * Bottom spacer template: its type is fixed at -999, and height becomes the row's layout height.
 */
package extra.i.shiju.home.template;

public class Template$BottomTemplate extends Template$UITemplate {
    public Template$BottomTemplate(int height) {
        super(-999);
        this.height = height;
    }

    public int height;

}
