/*
 * Adapts ActivityModule.provideGroup to Dagger's Factory; because nothing is cached, each get()
 * builds a new anonymous IGroup holding the activity's group name at that moment.
 */
package extra.i.component.cdi.cmp;

import dagger.internal.Factory;

import extra.i.common.thread.task.IGroup;

public final class ActivityModule_ProvideGroupFactory implements Factory<IGroup> {
    private final ActivityModule module;

    public ActivityModule_ProvideGroupFactory(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public IGroup get() {
        IGroup group = module.provideGroup();
        // A null group becomes a NullPointerException here rather than reaching the injected
        // activity.
        if (group == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return group;
    }

    public static Factory<IGroup> create(ActivityModule module) {
        return new ActivityModule_ProvideGroupFactory(module);
    }
}
