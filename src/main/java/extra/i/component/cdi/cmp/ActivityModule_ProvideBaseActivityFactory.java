/*
 * Adapts ActivityModule.provideBaseActivity to Dagger's Factory: each get() calls the module
 * again, keeps nothing, and rejects a null activity with a NullPointerException.
 */
package extra.i.component.cdi.cmp;

import dagger.internal.Factory;

import extra.i.component.base.BaseActivity;

public final class ActivityModule_ProvideBaseActivityFactory implements Factory<BaseActivity> {
    private final ActivityModule module;

    public ActivityModule_ProvideBaseActivityFactory(ActivityModule module) {
        // The assert runs only with Java assertions enabled; otherwise a null module shows up
        // later as a NullPointerException in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseActivity get() {
        BaseActivity activity = module.provideBaseActivity();
        if (activity == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return activity;
    }

    public static Factory<BaseActivity> create(ActivityModule module) {
        return new ActivityModule_ProvideBaseActivityFactory(module);
    }
}
