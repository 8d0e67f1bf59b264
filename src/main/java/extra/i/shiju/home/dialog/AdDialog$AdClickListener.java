/*
 * Callback that AdDialog calls when its ad image is tapped; when set, it is used instead of
 * opening the href.
 */
package extra.i.shiju.home.dialog;

public interface AdDialog$AdClickListener {

    void onAdClick();
}
