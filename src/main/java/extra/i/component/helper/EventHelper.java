/*
 * Static front for the IEvent bus, which is taken from CDIHelper when this class is first
 * initialized. The first use of register, unregister or post therefore triggers the creation of
 * CDIHelper.
 */
package extra.i.component.helper;

import extra.i.common.event.IEvent;

public final class EventHelper {

    private static IEvent eventBus;

    static {
        eventBus = CDIHelper.getInstance().iEvent;
    }

    public static void register(Object subscriber) {
        eventBus.register(subscriber);
    }

    public static void unregister(Object subscriber) {
        eventBus.unregister(subscriber);
    }

    public static void post(Object event) {
        eventBus.post(event);
    }
}
