/*
 * Declares a sink that stores one value of type T per call.
 */
package extra.i.component.log;

public interface ISaver<T> {
    void save(T o);
}
