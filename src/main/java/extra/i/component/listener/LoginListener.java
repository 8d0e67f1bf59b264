/*
 * Declares a callback that receives an integer login result code.
 */
package extra.i.component.listener;

public interface LoginListener {
    void onLogin(int result);
}
