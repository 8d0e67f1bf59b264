/*
 * Dagger members injector for ShareDialog: injectMembers first lets the parent injector fill the
 * fields inherited from BaseDialogFragmentWithDelegate, then sets adapter from the provider, so
 * each injection gets whatever instance the provider returns.
 */
package extra.i.component.ui.dialog;

import dagger.MembersInjector;

import extra.i.component.base.BaseDialogFragmentWithDelegate;
import extra.i.component.share.ShareAdapter;

import javax.inject.Provider;

public final class ShareDialog_MembersInjector
  implements MembersInjector<ShareDialog>
{
  private final Provider<ShareAdapter> adapterProvider;
  private final MembersInjector<BaseDialogFragmentWithDelegate> parentInjector;

  public ShareDialog_MembersInjector(MembersInjector<BaseDialogFragmentWithDelegate> parentInjector, Provider<ShareAdapter> adapterProvider)
  {
    // These asserts check for null only when Java assertions are enabled; otherwise a null
    // argument is stored and fails later on use.
    assert (parentInjector != null);
    this.parentInjector = parentInjector;
    assert (adapterProvider != null);
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ShareDialog> create(MembersInjector<BaseDialogFragmentWithDelegate> parentInjector, Provider<ShareAdapter> adapterProvider)
  {
    return new ShareDialog_MembersInjector(parentInjector, adapterProvider);
  }

  @Override
  public void injectMembers(ShareDialog dialog)
  {
    injectFields(dialog);
  }

  public void injectFields(ShareDialog dialog)
  {
    // A null dialog is rejected before either injector runs.
    if (dialog == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Parent injection runs first so inherited fields are set before the subclass field.
    this.parentInjector.injectMembers(dialog);
    // get is called on each injection; whether it returns a new ShareAdapter or a shared one
    // depends on the provider.
    dialog.adapter = this.adapterProvider.get();
  }
}
