/*
 * Drives the home activity. On restore it first fills the footer tabs from stored data, then
 * starts an asynchronous version check whose task may later open a dialog on the same view. The
 * four managers are set by field injection after the constructor returns, so they are still null
 * inside it.
 */
package extra.i.shiju.home.presenter;

import android.os.Bundle;

import extra.i.component.base.BasePresenter;
import extra.i.component.base.IView;
import extra.i.component.helper.TaskHelper;
import extra.i.component.helper.Util;
import extra.i.shiju.account.model.manager.UserManager;
import extra.i.shiju.common.model.manager.CommonManager;
import extra.i.shiju.common.model.manager.SysManager;
import extra.i.shiju.home.activity.HomeActivity;
import extra.i.shiju.home.model.TabItem;
import extra.i.shiju.home.model.manager.HomeManager;

import java.util.List;

import javax.inject.Inject;

public class HomeActPresenter extends BasePresenter<HomeActivity> {

    @Inject
    HomeManager homeManager;
    @Inject
    SysManager sysManager;
    @Inject
    CommonManager commonManager;
    @Inject
    UserManager mUserManager;

    @Inject
    public HomeActPresenter(IView view) {
        super(view);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        loadTabs();
        checkVersion();
    }

    public void loadTabs() {
        // The stored list may be absent, so it goes through nonNullList before the view sees it.
        List<TabItem> list = Util.nonNullList(homeManager.getTabItems());
        getView().setFootTabs(list);
    }

    public void checkVersion() {
        // Returns at once; the task keeps this presenter so it can reach getView() when the reply
        // arrives.
        TaskHelper.execute("getVersion", new HomeActPresenter$1(this));
    }
}
