/*
 * A ShareListener that ignores the start event and shows a toast from string resources on success
 * or on error.
 */
package extra.i.component.share;

import extra.i.component.helper.ToastHelper;
import extra.i.shiju.R;

public class DefaultShareListener implements ShareListener {
    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess() {
        ToastHelper.showToastRes(R.string.share_success);
    }

    @Override
    public void onError() {
        ToastHelper.showToastRes(R.string.share_error);
    }
}
