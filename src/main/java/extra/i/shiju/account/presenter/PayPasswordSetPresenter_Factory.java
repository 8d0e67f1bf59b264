/*
 * Builds a PayPasswordSetPresenter in two steps. It constructs the presenter with the IView from
 * the provider, then runs the members injector to fill its injected fields, so each get() returns
 * a new, injected instance.
 */
package extra.i.shiju.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import extra.i.component.base.IView;

import javax.inject.Provider;

public final class PayPasswordSetPresenter_Factory implements Factory<PayPasswordSetPresenter> {
  private final MembersInjector<PayPasswordSetPresenter> membersInjector;
  private final Provider<IView> provider;

  public PayPasswordSetPresenter_Factory(
      MembersInjector<PayPasswordSetPresenter> membersInjector, Provider<IView> provider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PayPasswordSetPresenter get() {
    PayPasswordSetPresenter presenter = new PayPasswordSetPresenter(provider.get());
    // Without this step the presenter's accountManager field would stay null.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<PayPasswordSetPresenter> create(
      MembersInjector<PayPasswordSetPresenter> membersInjector, Provider<IView> provider) {
    return new PayPasswordSetPresenter_Factory(membersInjector, provider);
  }
}
