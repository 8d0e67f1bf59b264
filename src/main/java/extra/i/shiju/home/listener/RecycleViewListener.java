/*
 * Empty marker interface with no methods, so implementing it adds no behavior.
 */
package extra.i.shiju.home.listener;

public abstract interface RecycleViewListener {
}
