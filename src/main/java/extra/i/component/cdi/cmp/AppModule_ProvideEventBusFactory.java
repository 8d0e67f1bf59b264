/*
 * Adapts AppModule.provideEventBus to Dagger's Factory; each get() returns a new EventBusImpl, but
 * every one wraps the same EventBus.getDefault() instance.
 */
package extra.i.component.cdi.cmp;

import dagger.internal.Factory;

import extra.i.common.event.IEvent;

public final class AppModule_ProvideEventBusFactory implements Factory<IEvent> {
    private final AppModule module;

    public AppModule_ProvideEventBusFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public IEvent get() {
        IEvent event = module.provideEventBus();
        // A null wrapper is rejected here with a NullPointerException.
        if (event == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return event;
    }

    public static Factory<IEvent> create(AppModule module) {
        return new AppModule_ProvideEventBusFactory(module);
    }
}
