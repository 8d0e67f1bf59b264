/*
 * Fills the injectable fields of a ForgetPasswordActivity under Dagger's MembersInjector contract.
 * The base-class injector runs first, then each presenter field takes whatever its Provider's
 * get() returns at that moment. The constructor and the static create factory only hold on to the
 * three collaborators, and nothing is resolved until injectMembers is called.
 */
package extra.i.shiju.account.activity;

import dagger.MembersInjector;

import extra.i.component.base.TempBaseActivity;
import extra.i.shiju.account.presenter.PasswordPresenter;
import extra.i.shiju.common.presenter.AuthCodePresenter;

import javax.inject.Provider;

public final class ForgetPasswordActivity_MembersInjector implements MembersInjector<ForgetPasswordActivity> {
  private final MembersInjector<TempBaseActivity> superInjector;
  private final Provider<AuthCodePresenter> authCodePresenterProvider;
  private final Provider<PasswordPresenter> passwordPresenterProvider;

  public ForgetPasswordActivity_MembersInjector(MembersInjector<TempBaseActivity> superInjector,
      Provider<AuthCodePresenter> authCodePresenterProvider,
      Provider<PasswordPresenter> passwordPresenterProvider) {
    // These null checks are assert statements, so they only run when the JVM has assertions
    // enabled; otherwise a null collaborator is only noticed when injectMembers uses it.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert authCodePresenterProvider != null;
    this.authCodePresenterProvider = authCodePresenterProvider;
    assert passwordPresenterProvider != null;
    this.passwordPresenterProvider = passwordPresenterProvider;
  }

  @Override
  public void injectMembers(ForgetPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before this class's own, so whatever TempBaseActivity
    // receives is already set when the two presenters are assigned.
    superInjector.injectMembers(instance);
    instance.mAuthCodePresenter = authCodePresenterProvider.get();
    instance.presenter = passwordPresenterProvider.get();
  }

  public static MembersInjector<ForgetPasswordActivity> create(
      MembersInjector<TempBaseActivity> superInjector,
      Provider<AuthCodePresenter> authCodePresenterProvider,
      Provider<PasswordPresenter> passwordPresenterProvider) {
    return new ForgetPasswordActivity_MembersInjector(superInjector, authCodePresenterProvider, passwordPresenterProvider);
  }
}
