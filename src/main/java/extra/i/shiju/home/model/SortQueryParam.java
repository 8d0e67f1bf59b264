/*
 * Holds four string maps for the sort-by, order, filter and extra parts of a query. Each setter
 * stores the caller's map itself, so later changes to that map are seen here.
 */
package extra.i.shiju.home.model;

import java.util.HashMap;

public class SortQueryParam {

    private HashMap<String, String> sortByMap;
    private HashMap<String, String> orderMap;
    private HashMap<String, String> filterMap;
    private HashMap<String, String> extraMap;

    /**
     * Drops all four references instead of emptying the maps, so every getter returns null until
     * its setter is called again.
     */
    public void clear() {
        sortByMap = null;
        orderMap = null;
        filterMap = null;
        extraMap = null;
    }

    public HashMap<String, String> getSortByMap() {
        return sortByMap;
    }

    public HashMap<String, String> getOrderMap() {
        return orderMap;
    }

    public HashMap<String, String> getFilterMap() {
        return filterMap;
    }

    public HashMap<String, String> getExtraMap() {
        return extraMap;
    }

    public void setSortByMap(HashMap<String, String> sortByMap) {
        this.sortByMap = sortByMap;
    }

    public void setOrderMap(HashMap<String, String> orderMap) {
        this.orderMap = orderMap;
    }

    public void setFilterMap(HashMap<String, String> filterMap) {
        this.filterMap = filterMap;
    }

    public void setExtraMap(HashMap<String, String> extraMap) {
        this.extraMap = extraMap;
    }
}
