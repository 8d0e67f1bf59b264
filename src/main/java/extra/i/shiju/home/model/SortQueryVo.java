/*
 * Sort and filter values for a query. The four flag setters keep at most one flag set to "y":
 * setting any one of them to "y", in any case, sets the other three to "n". reset clears the
 * keyword and sort order and selects the hot flag.
 */
package extra.i.shiju.home.model;

public class SortQueryVo {

    private String sortBy;
    private String sortOrder;

    private String keyword;

    private String newOnly;
    private String saleOnly;
    private String freeOnly;
    private String hotOnly;

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getNewOnly() {
        return newOnly;
    }

    /**
     * For example, setNewOnly("Y") sets the hot, free and sale flags to "n". The argument must be
     * non-null, because equalsIgnoreCase is called on it.
     */
    public void setNewOnly(String newOnly) {
        this.newOnly = newOnly;
        // The nested calls pass "n", which skips this branch, so the setters call each other only
        // one level deep.
        if (newOnly.equalsIgnoreCase("y")) {
            setHotOnly("n");
            setFreeOnly("n");
            setSaleOnly("n");
        }
    }

    public String getSaleOnly() {
        return saleOnly;
    }

    public void setSaleOnly(String saleOnly) {
        this.saleOnly = saleOnly;
        if (saleOnly.equalsIgnoreCase("y")) {
            setNewOnly("n");
            setHotOnly("n");
            setFreeOnly("n");
        }
    }

    public String getFreeOnly() {
        return freeOnly;
    }

    public void setFreeOnly(String freeOnly) {
        this.freeOnly = freeOnly;
        if (freeOnly.equalsIgnoreCase("y")) {
            setNewOnly("n");
            setHotOnly("n");
            setSaleOnly("n");
        }
    }

    public String getHotOnly() {
        return hotOnly;
    }

    public void setHotOnly(String hotOnly) {
        this.hotOnly = hotOnly;
        if (hotOnly.equalsIgnoreCase("y")) {
            setNewOnly("n");
            setFreeOnly("n");
            setSaleOnly("n");
        }
    }

    /**
     * 重置参数
     */
    public void reset() {
        // sortBy is not touched by reset and keeps its previous value.
        setKeyword("");
        setSortOrder("");
        // Setting hot to "y" already forces the other flags to "n", and the explicit calls that
        // follow repeat that, leaving hot as the only flag set to "y".
        setHotOnly("y");
        setSaleOnly("n");
        setFreeOnly("n");
        setNewOnly("n");
    }
}
