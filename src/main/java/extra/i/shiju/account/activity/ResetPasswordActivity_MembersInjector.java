/*
 * Injects ResetPasswordActivity's two presenter fields. injectFields first lets the parent
 * injector fill the TempBaseActivity fields. It then assigns the value of each provider's get() to
 * mAuthCodePresenter and passwordPresenter, writing the package-private fields directly. create is
 * a static factory that builds the injector from the parent injector and the two providers.
 */
package extra.i.shiju.account.activity;

import dagger.MembersInjector;

import extra.i.component.base.TempBaseActivity;
import extra.i.shiju.account.presenter.PasswordPresenter;
import extra.i.shiju.common.presenter.AuthCodePresenter;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector {
    private final MembersInjector<TempBaseActivity> parentInjector;

    private final Provider<AuthCodePresenter> authCodePresenterProvider;

    private final Provider<PasswordPresenter> passwordPresenterProvider;

    @Override
    public void injectMembers(Object instance) {
        // The raw MembersInjector type passes an Object, so the instance is cast, and anything
        // other than a ResetPasswordActivity throws a ClassCastException.
        injectFields((ResetPasswordActivity) instance);
    }

    public ResetPasswordActivity_MembersInjector(MembersInjector<TempBaseActivity> parentInjector, Provider<AuthCodePresenter> authCodePresenterProvider, Provider<PasswordPresenter> passwordPresenterProvider) {
        // These asserts only run when the JVM has assertions enabled. Otherwise null arguments are
        // stored, and they throw later when injectFields calls them.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert authCodePresenterProvider != null;
        this.authCodePresenterProvider = authCodePresenterProvider;
        assert passwordPresenterProvider != null;
        this.passwordPresenterProvider = passwordPresenterProvider;
    }

    public void injectFields(ResetPasswordActivity instance) {
        // A null instance is rejected with a NullPointerException before any injector or provider
        // is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class fields are filled first, then this class's presenters.
        parentInjector.injectMembers(instance);
        instance.mAuthCodePresenter = authCodePresenterProvider.get();
        instance.passwordPresenter = passwordPresenterProvider.get();
    }

    public static MembersInjector<ResetPasswordActivity> create(MembersInjector<TempBaseActivity> parentInjector,
                                                                Provider<AuthCodePresenter> authCodePresenterProvider,
                                                                Provider<PasswordPresenter> passwordPresenterProvider) {
        return new ResetPasswordActivity_MembersInjector(parentInjector, authCodePresenterProvider, passwordPresenterProvider);
    }
}
