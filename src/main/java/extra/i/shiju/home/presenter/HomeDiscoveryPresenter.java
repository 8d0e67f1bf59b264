package extra.i.shiju.home.presenter;

import extra.i.component.base.BasePresenter;
import extra.i.component.base.IView;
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
     * Never assigned here, so showDiscoveries passes whatever value it already holds, null
     * included.
     */
    private List<Discovery> discoveries;

    @Inject
    public HomeDiscoveryPresenter(IView view) {
        super(view);
    }

    public void loadPage(final int page, PageCallback callback) {
        // The view is updated before the background load starts, not after it finishes.
        showDiscoveries();
        runBackgroundTask(new HomeDiscoveryPresenter$1(this, page), callback);
    }

    private void showDiscoveries() {
        getView().showDiscoveries(discoveries);
    }
}
