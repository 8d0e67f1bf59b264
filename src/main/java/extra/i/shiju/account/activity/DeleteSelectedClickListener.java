/*
 * Forwards a click on the head bar delete button to ShoppingCartActivity.deleteSelected, which
 * sends the ids of the selected goods for removal.
 */
package extra.i.shiju.account.activity;

import android.view.View;

class DeleteSelectedClickListener implements View.OnClickListener {
    final ShoppingCartActivity activity;

    DeleteSelectedClickListener(ShoppingCartActivity cartActivity) {
        activity = cartActivity;

    }

    @Override
    public void onClick(View v) {
        activity.deleteSelected();
    }
}
