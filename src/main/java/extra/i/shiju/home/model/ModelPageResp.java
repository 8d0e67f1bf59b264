/*
 * Wraps a list of ModelPage entries. available defaults to true and has no accessor.
 */
package extra.i.shiju.home.model;

import java.util.List;

public class ModelPageResp {

    private boolean available = true;

    private List<ModelPage> pages;

    public List<ModelPage> getPages() {
        return pages;
    }

    public void setPages(List<ModelPage> pages) {
        this.pages = pages;
    }
}
