/*
 * Adapts a greenrobot EventBus to IEvent by forwarding each register, unregister and post call
 * unchanged to the bus given to the constructor.
 */
package extra.i.common.event.impl;

import de.greenrobot.event.EventBus;

import extra.i.common.event.IEvent;

public class EventBusImpl implements IEvent {
	private EventBus bus;

	public EventBusImpl(EventBus bus) {
		this.bus = bus;
	}
	
	@Override
	public void register(Object object) {
		bus.register(object);
	}

	@Override
	public void unregister(Object object) {
		bus.unregister(object);
	}

	@Override
	public void post(Object object) {
		bus.post(object);
	}
}
