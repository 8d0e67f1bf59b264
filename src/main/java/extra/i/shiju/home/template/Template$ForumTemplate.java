package extra.i.shiju.home.template;

import extra.i.shiju.home.model.ModelPage;

/**
 * Template that pairs a caller-given type with the ModelPage whose data the forum view holders
 * bind.
 */
public class Template$ForumTemplate extends Template$UITemplate {
    public ModelPage page;

    public Template$ForumTemplate(int type, ModelPage page) {
        super(type);
        this.page = page;
    }
}
