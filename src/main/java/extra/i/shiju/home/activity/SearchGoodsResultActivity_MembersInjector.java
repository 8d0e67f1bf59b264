/*
 * Fills the activity's injected fields. It first runs the base TempBaseActivity injector on the
 * instance and then sets mPresenter from its provider. The static create method is a plain factory
 * that calls the constructor, and the two stored collaborators serve every later injectMembers
 * call.
 */
package extra.i.shiju.home.activity;

import dagger.MembersInjector;

import extra.i.component.base.TempBaseActivity;
import extra.i.shiju.home.presenter.ProductPresenter;

import javax.inject.Provider;

public final class SearchGoodsResultActivity_MembersInjector
        implements MembersInjector<SearchGoodsResultActivity> {
    private final MembersInjector<TempBaseActivity> superInjector;
    private final Provider<ProductPresenter> mPresenterProvider;

    public SearchGoodsResultActivity_MembersInjector(
            MembersInjector<TempBaseActivity> superInjector, Provider<ProductPresenter> mPresenterProvider) {
        // These asserts only run when assertions are enabled; otherwise a null argument fails
        // later, inside injectMembers.
        assert superInjector != null;
        this.superInjector = superInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(SearchGoodsResultActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected before the presenter.
        superInjector.injectMembers(instance);
        // get() runs on every injection, so whether instances share one presenter depends on the
        // provider.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<SearchGoodsResultActivity> create(
            MembersInjector<TempBaseActivity> superInjector,
            Provider<ProductPresenter> mPresenterProvider) {
        return new SearchGoodsResultActivity_MembersInjector(superInjector, mPresenterProvider);
    }
}
