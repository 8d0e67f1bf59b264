/*
 * Dagger members injector for ImageCodeDialog. It first runs the parent injector for
 * BaseDialogFragmentWithDelegate's members, then sets presenter from its provider. create is the
 * static factory that builds the injector.
 */
package extra.i.component.ui.dialog;

import dagger.MembersInjector;

import extra.i.component.base.BaseDialogFragmentWithDelegate;
import extra.i.shiju.common.presenter.SimpleApiPresenter;

import javax.inject.Provider;

public final class ImageCodeDialog_MembersInjector
        implements MembersInjector<ImageCodeDialog> {
    private final MembersInjector<BaseDialogFragmentWithDelegate> parentInjector;
    private final Provider<SimpleApiPresenter> presenterProvider;

    public ImageCodeDialog_MembersInjector(
            MembersInjector<BaseDialogFragmentWithDelegate> parentInjector,
            Provider<SimpleApiPresenter> presenterProvider) {
        // These asserts only check anything when Java assertions are enabled.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ImageCodeDialog instance) {
        // A null instance fails with NullPointerException before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The parent injector runs first so that superclass members are in place before the
        // subclass field.
        parentInjector.injectMembers(instance);
        // Whether get returns a fresh presenter or a shared one depends on the provider's binding.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<ImageCodeDialog> create(
            MembersInjector<BaseDialogFragmentWithDelegate> parentInjector,
            Provider<SimpleApiPresenter> presenterProvider) {
        return new ImageCodeDialog_MembersInjector(parentInjector, presenterProvider);
    }
}
