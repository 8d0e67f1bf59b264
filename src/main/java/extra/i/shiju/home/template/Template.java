/*
 * Turns a ModelPage into its list of row templates, chosen by the page's getCount value.
 */
package extra.i.shiju.home.template;

import extra.i.shiju.home.model.ModelPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Template {
    /**
     * Double-brace HashMap subclass that maps string keys to type ids; it is declared as a raw
     * Map, so reads return Object.
     */
    public static final Map typeIds = new HashMap<String, Integer>() {{
        put("P_CATEGORY", -2);
        put("P_BANNER", 2);
    }};

    public static List<Template$UITemplate> createTemplates(ModelPage page) {
        int pageId = page.getCount();
        List<Template$UITemplate> templates = new ArrayList<>();

        // Only the listed ids produce a row: one ForumTemplate that keeps the id as its type. Any
        // other value, for example 3, returns an empty list.
        switch (pageId) {
            case -3:
            case -2:
            case 1:
            case 180:
            case 2:
            case 7:
            case 15:
            case 18:
            case 17:
            case 22:
            case 150:
            case 151:
                templates.add(new Template$ForumTemplate(pageId, page));
                break;

        }
        return templates;
    }

}
