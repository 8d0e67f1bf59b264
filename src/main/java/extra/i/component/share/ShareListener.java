/*
 * Callback for one share action: called when it starts, succeeds or fails.
 */
package extra.i.component.share;

public interface ShareListener {

    void onStart();

    void onSuccess();

    void onError();
}
