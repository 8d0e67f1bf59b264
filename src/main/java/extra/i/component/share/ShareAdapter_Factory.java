/*
 * Dagger factory that builds a ShareAdapter from the provided Context and then runs member
 * injection on it, so each get call returns a new, injected adapter.
 */
package extra.i.component.share;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareAdapter_Factory implements Factory<ShareAdapter> {
  private final MembersInjector<ShareAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public ShareAdapter_Factory(
      MembersInjector<ShareAdapter> membersInjector, Provider<Context> contextProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument fails
    // later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareAdapter get() {
    ShareAdapter instance = new ShareAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShareAdapter> create(
      MembersInjector<ShareAdapter> membersInjector, Provider<Context> contextProvider) {
    return new ShareAdapter_Factory(membersInjector, contextProvider);
  }
}
