/*
 * Fills AuthCodePresenter's injected fields for Dagger. injectMembers first runs the supertype
 * injector for the BasePresenter part, then assigns commonManager from its provider. A null
 * instance is rejected with a NullPointerException before anything is touched. create is the
 * static entry point used to build one.
 */
package extra.i.shiju.common.presenter;

import dagger.MembersInjector;

import extra.i.component.base.BasePresenter;
import extra.i.shiju.common.model.manager.CommonManager;

import javax.inject.Provider;

public final class AuthCodePresenter_MembersInjector
    implements MembersInjector<AuthCodePresenter> {
  private final MembersInjector<BasePresenter<AuthCodePresenter.AuthCodeAct>> supertypeInjector;
  private final Provider<CommonManager> commonManagerProvider;

  public AuthCodePresenter_MembersInjector(
      MembersInjector<BasePresenter<AuthCodePresenter.AuthCodeAct>> supertypeInjector,
      Provider<CommonManager> commonManagerProvider) {
    // These checks run only with assertions enabled. Otherwise a null provider surfaces as a
    // NullPointerException during injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert commonManagerProvider != null;
    this.commonManagerProvider = commonManagerProvider;
  }

  @Override
  public void injectMembers(AuthCodePresenter instance) {
    // Fails fast with a clear message, rather than a bare NullPointerException from the field
    // write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass field, so the presenter's base is filled
    // first.
    supertypeInjector.injectMembers(instance);
    // The field is package-private, which lets this class in the same package assign it directly.
    // A new instance is obtained from the provider on each injection.
    instance.commonManager = commonManagerProvider.get();
  }

  public static MembersInjector<AuthCodePresenter> create(
      MembersInjector<BasePresenter<AuthCodePresenter.AuthCodeAct>> supertypeInjector,
      Provider<CommonManager> commonManagerProvider) {
    return new AuthCodePresenter_MembersInjector(supertypeInjector, commonManagerProvider);
  }
}
