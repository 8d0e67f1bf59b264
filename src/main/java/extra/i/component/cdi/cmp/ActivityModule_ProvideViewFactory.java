/*
 * Adapts ActivityModule.provideView to Dagger's Factory, so each get() either returns the activity
 * itself or asks it for a new view delegate.
 */
package extra.i.component.cdi.cmp;

import dagger.internal.Factory;

import extra.i.component.base.IView;

public final class ActivityModule_ProvideViewFactory implements Factory<IView> {
    private final ActivityModule module;

    public ActivityModule_ProvideViewFactory(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public IView get() {
        IView view = module.provideView();
        // If createViewDelegate returns null, injection stops here with a NullPointerException.
        if (view == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return view;
    }

    public static Factory<IView> create(ActivityModule module) {
        return new ActivityModule_ProvideViewFactory(module);
    }
}
