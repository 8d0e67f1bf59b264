/*
 * Injects a WebViewFragment by running the base class injector first and then taking a
 * WebPresenter from the provider; create builds the injector from those two collaborators.
 */
package extra.i.shiju.common.fragment;

import dagger.MembersInjector;

import extra.i.component.base.BaseFragmentWithDelegate;
import extra.i.shiju.common.presenter.WebPresenter;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
    private final MembersInjector<BaseFragmentWithDelegate> parentInjector;
    private final Provider<WebPresenter> webPresenterProvider;

    public WebViewFragment_MembersInjector(MembersInjector<BaseFragmentWithDelegate> parentInjector, Provider<WebPresenter> webPresenterProvider) {
        // These asserts check only when assertions are enabled; otherwise a null collaborator
        // shows up later as a NullPointerException during injection.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert webPresenterProvider != null;
        this.webPresenterProvider = webPresenterProvider;
    }

    @Override
    public void injectMembers(WebViewFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(WebViewFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base class fields are injected before the subclass field.
        this.parentInjector.injectMembers(instance);
        // get() runs once per injection, so whether fragments share a presenter depends on how the
        // provider is bound.
        instance.webPresenter = this.webPresenterProvider.get();
    }

    public static MembersInjector<WebViewFragment> create(MembersInjector<BaseFragmentWithDelegate> parentInjector, Provider<WebPresenter> webPresenterProvider) {
        return new WebViewFragment_MembersInjector(parentInjector, webPresenterProvider);
    }
}
