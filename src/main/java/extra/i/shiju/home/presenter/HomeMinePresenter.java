/*
 * A presenter with two injected managers and no methods of its own. Its fields are set by a
 * members injector only after the constructor returns.
 */
package extra.i.shiju.home.presenter;

import extra.i.component.base.BasePresenter;
import extra.i.component.base.IView;
import extra.i.shiju.account.model.manager.UserManager;
import extra.i.shiju.home.model.manager.HomeManager;

import javax.inject.Inject;

public class HomeMinePresenter extends BasePresenter<IView> {
    @Inject
    HomeManager homeManager;
    @Inject
    UserManager userManager;

    @Inject
    public HomeMinePresenter(IView view) {
        super(view);
    }
}
