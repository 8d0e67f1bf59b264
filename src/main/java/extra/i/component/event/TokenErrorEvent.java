/*
 * Field-less event object; receiving an instance of this type is the whole signal.
 */
package extra.i.component.event;

/**
 * token错误事件
 */
public class TokenErrorEvent {
    public TokenErrorEvent() {
    }
}
