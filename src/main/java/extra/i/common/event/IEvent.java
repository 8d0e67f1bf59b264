/*
 * Declares the register, unregister and post operations that an event bus implementation supplies.
 */
package extra.i.common.event;

public interface IEvent {
	public void register(Object object);
	public void unregister(Object object);
	public void post(Object object);
}
