/*
 * Fills the injected fields of an EditPasswordActivity. It first injects the TempBaseActivity
 * fields through the parent injector, then sets editPasswordPresenter from the provider. create is
 * the static factory for it.
 */
package extra.i.shiju.account.activity;

import dagger.MembersInjector;

import extra.i.component.base.TempBaseActivity;
import extra.i.shiju.account.presenter.PasswordPresenter;

import javax.inject.Provider;

public final class EditPasswordActivity_MembersInjector implements MembersInjector<EditPasswordActivity> {
  private final MembersInjector<TempBaseActivity> parentInjector;
  private final Provider<PasswordPresenter> presenterProvider;

  public EditPasswordActivity_MembersInjector(
      MembersInjector<TempBaseActivity> parentInjector,
      Provider<PasswordPresenter> presenterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EditPasswordActivity instance) {
    // A null instance fails at once with a clear message instead of failing inside the parent
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // get is called on each injection; whether it returns a shared presenter depends on the
    // provider behind it.
    instance.editPasswordPresenter = presenterProvider.get();
  }

  public static MembersInjector<EditPasswordActivity> create(
      MembersInjector<TempBaseActivity> parentInjector,
      Provider<PasswordPresenter> presenterProvider) {
    return new EditPasswordActivity_MembersInjector(parentInjector, presenterProvider);
  }
}
