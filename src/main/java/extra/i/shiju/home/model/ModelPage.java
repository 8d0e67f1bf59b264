/*
 * Describes one home page section: a label, a template key, expanded and visible flags, and a list
 * of goods. getCount derives its value from Template.typeIds when the key is mapped there.
 */
package extra.i.shiju.home.model;

import android.text.TextUtils;

import extra.i.oldCode.model.Good;
import extra.i.shiju.home.template.Template;

import java.util.List;

public class ModelPage {

    private String label;
    private int count;
    private String templateKey;
    private boolean expanded;
    private List<Good> goods;
    private boolean visible=false;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setTemplateKey(String templateKey) {
        this.templateKey = templateKey;
    }

    public List<Good> getGoods() {
        return goods;
    }

    public void setGoods(List<Good> goods) {
        this.goods = goods;
    }

    /**
     * For example, if typeIds maps the key to 3, this returns 3 and also stores it in count. An
     * empty or unmapped key returns the stored count, which is 0 by default.
     */
    public int getCount() {
        if (!TextUtils.isEmpty(templateKey)) {
            Integer temp = (Integer) Template.typeIds.get(templateKey);
            if(temp!=null){
                count = temp;
            }
        }
        return count;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
