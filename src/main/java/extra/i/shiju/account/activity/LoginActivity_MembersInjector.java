/*
 * Injects a LoginActivity's dependencies. The base-class injector fills the TempBaseActivity
 * members first, and then a value from the presenter provider is assigned to the presenter field.
 * create is a static factory that calls the same constructor.
 */
package extra.i.shiju.account.activity;

import dagger.MembersInjector;

import extra.i.component.base.TempBaseActivity;
import extra.i.shiju.account.presenter.UserPresenter;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final MembersInjector<TempBaseActivity> baseInjector;
    private final Provider<UserPresenter> presenterProvider;

    public LoginActivity_MembersInjector(MembersInjector<TempBaseActivity> baseInjector, Provider<UserPresenter> presenterProvider) {
        // These null checks are assertions, so they only run when the JVM has assertions enabled.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginActivity> create(MembersInjector<TempBaseActivity> baseInjector, Provider<UserPresenter> presenterProvider) {
        return new LoginActivity_MembersInjector(baseInjector, presenterProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // A null instance throws before either injection step runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.baseInjector.injectMembers(instance);
        instance.presenter = this.presenterProvider.get();
    }
}
