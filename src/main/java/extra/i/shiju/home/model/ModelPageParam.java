/*
 * Query parameters for a paged request: a page number starting at 1, a keyword, and sort, order,
 * tag and scope keys that default to empty strings. It also holds a direction that becomes an
 * order word.
 */
package extra.i.shiju.home.model;

public class ModelPageParam {

    private int page = 1;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Unlike the other keys, the keyword starts out null rather than empty.
     */
    private String keyword;     // 关键字
    private String sortKey = "";       // 排序字段
    private String orderKey = "";     // 排序字段
    private String tagKey = "";
    private String scopeKey = "";


    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public String getOrderKey() {
        return orderKey;
    }

    public void setOrderKey(String orderKey) {
        this.orderKey = orderKey;
    }

    public String getTagKey() {
        return tagKey;
    }

    public void setTagKey(String tagKey) {
        this.tagKey = tagKey;
    }

    public String getScopeKey() {
        return scopeKey;
    }

    public void setScopeKey(String scopeKey) {
        this.scopeKey = scopeKey;
    }

    private int direction;

    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * A direction of 1 gives "DESC"; any other value, including the default 0, gives "ASC".
     */
    public String getSortOrder(){
        return direction==1?"DESC":"ASC";
    }

}
