/*
 * Background work for one discovery page. It loads the page through the presenter's HomeManager
 * and saves a non-empty list as JSON under "discovery". HomeDiscoveryPresenter reads that key back
 * to show a cached list on the next load from page 0. The page is then returned wrapped as a
 * successful result.
 */
package extra.i.shiju.home.presenter;

import extra.i.common.helper.JsonHelper;
import extra.i.common.http.IResult;
import extra.i.component.helper.SPHelper;
import extra.i.component.http.PagedList;
import extra.i.component.thread.BackgroudTask;
import extra.i.shiju.home.model.Discovery;

import java.util.List;

class HomeDiscoveryPresenter$1 extends BackgroudTask<List<Discovery>> {
	final HomeDiscoveryPresenter presenter;

	final int page;

HomeDiscoveryPresenter$1(HomeDiscoveryPresenter presenter, int page){
this.presenter=presenter;this.page = page;
}

@Override
            public IResult doWork() {
                PagedList<Discovery> p = presenter.homeManager.loadDiscoveries(page).getData();
                // Null or empty lists are not written, so the last non-empty list stays cached for
                // the next load from page 0.
                if (p.getList() != null && p.getList().size() > 0) {
                    SPHelper.putObject("discovery", JsonHelper.toJson(p.getList()));
                }
                return new HomeDiscoveryPresenter$1$1(this, p);
            }
}
