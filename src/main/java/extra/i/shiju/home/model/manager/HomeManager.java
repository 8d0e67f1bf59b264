/*
 * Builds the home screen's requests. Each network method fills a map from newParams() and passes
 * it with an Apis constant to the inherited request helpers. It returns their IResult unchanged.
 * The tab list is the one exception: it is read from local storage, not fetched.
 */
package extra.i.shiju.home.model.manager;

import extra.i.common.http.IResult;
import extra.i.component.base.BaseManager;
import extra.i.component.constants.Apis;
import extra.i.component.constants.Types;
import extra.i.component.helper.SPHelper;
import extra.i.component.http.PagedList;
import extra.i.shiju.home.model.Discovery;
import extra.i.shiju.home.model.SearchListVo;
import extra.i.shiju.home.model.SortQueryVo;
import extra.i.shiju.home.model.TabItem;

import java.util.List;
import java.util.Map;

public class HomeManager extends BaseManager {
    public List<TabItem> getTabItems() {
        // Reads the stored tab list under "tab_key". The raw List cast lets the result go back
        // unchecked, and a missing entry comes back as the store gives it, which is why
        // HomeActPresenter wraps this in Util.nonNullList.
        return (List) SPHelper.getObjectByType("tab_key", Types.tabItemList);
    }

    public IResult<PagedList<Discovery>> loadDiscoveries(int pageIndex) {
        Map<String, Object> params = newParams();
        // The page index goes in as text, so 2 becomes "2"; searchGoods instead puts its page in
        // as an int.
        params.put("start", pageIndex + "");
        return requestWithParams(Apis.discoveryList, params);
    }

    public IResult<List<String>> getSearchKeys(){
        return request(Apis.hotWords);
    }

    public IResult<List<String>> getSearchSuggestions(String key) {
        Map<String, Object> params = newParams();
        params.put("searchKey", key);
        return requestWithParams(Apis.vagueWords, params);
    }

    /**
     * Sends one page of a search with the query's seven getters under the keys shown. query must
     * not be null, since every getter is called on it.
     */
    public IResult<PagedList<SearchListVo>> searchGoods(int page, SortQueryVo query) {
        Map<String, Object> params = newParams();
        params.put("start", page);
        params.put("minPrice", query.getSortOrder());
        params.put("maxPrice", query.getKeyword());
        params.put("saleDesc", query.getNewOnly());
        params.put("priceDesc", query.getSaleOnly());
        params.put("priceAsc", query.getFreeOnly());
        params.put("qualityFactor", query.getHotOnly());
        params.put("text", query.getSortBy());
        return requestWithParams(Apis.searchProductTypes, params);
    }
}
