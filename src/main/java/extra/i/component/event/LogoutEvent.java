/*
 * Field-less event object; posting an instance of this type is the whole signal.
 */
package extra.i.component.event;

public class LogoutEvent {

    public LogoutEvent() {
    }
}
