package extra.i.component.http;

import java.util.List;

/**
 * Holds one page of items plus a y/n flag, where "n" marks the last page.
 */
public class PagedList<T> {
    /**
     * y/n
     */
    private String flag;

    private List<T> list;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    /**
     * Only the exact value "n" counts as the end, so a null flag means more pages.
     */
    public boolean isEnd() {
        return "n".equals(flag);
    }

    public void setEnd(boolean isEnd) {
        this.flag = isEnd ? "n" : "y";
    }
}
