package extra.i.shiju.home.presenter;

import extra.i.component.base.BasePresenter;
import extra.i.component.base.IView;
import extra.i.component.constants.Types;
import extra.i.component.helper.SPHelper;
import extra.i.component.thread.PageCallback;
import extra.i.shiju.home.fragment.HomeDiscoveryFragment;
import extra.i.shiju.home.model.Discovery;
import extra.i.shiju.home.model.manager.HomeManager;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads discovery pages and caches the latest non-empty page locally.
 */
public class HomeDiscoveryPresenter extends BasePresenter<HomeDiscoveryFragment> {

    @Inject
    HomeManager homeManager;

    /**
     * The cached page, read back when a load starts over; null when nothing is cached yet.
     */
    private List<Discovery> discoveries;

    @Inject
    public HomeDiscoveryPresenter(IView view) {
        super(view);
    }

    public void loadPage(final int page, PageCallback callback) {
        // A load from the start shows the cached page before the background load starts, not
        // after it finishes; a later page keeps the list shown and appends to it.
        if (page == 0) {
            discoveries = SPHelper.getObjectByType("discovery", Types.discoveryList);
            showDiscoveries();
        }
        runBackgroundTask(new HomeDiscoveryPresenter$1(this, page), callback);
    }

    private void showDiscoveries() {
        getView().showDiscoveries(discoveries);
    }
}
