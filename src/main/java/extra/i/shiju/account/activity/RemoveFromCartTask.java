/*
 * Sends a cart-removal request for a comma-joined id string. On a zero result code it drops the
 * activity's selected goods from the list and resets the total to 0; otherwise it shows the server
 * message, or a generic failure message, as a toast.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.text.TextUtils;

import extra.i.component.base.ILoading;
import extra.i.component.helper.ToastHelper;
import extra.i.component.thread.SimpleTask;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.ReturnObject;

class RemoveFromCartTask extends SimpleTask {
    final ShoppingCartActivity activity;
    final String ids;
    RemoveFromCartTask(ShoppingCartActivity activity, ILoading loading, String ids) {
        super(loading);
        this.activity = activity;
        this.ids = ids;
    }

    @Override
    public void onSuccess(Object object) {
        // compute returns the ReturnObject from requestRemove, so this cast matches what compute
        // produced.
        handleResult((ReturnObject)object);
    }

    @Override
    public Object compute() {
        return requestRemove();
    }

    public ReturnObject requestRemove() {
        return HttpManager.removeFromCart(ids);
    }

    public void handleResult(ReturnObject object) {
        if (object.getCode() == 0) {

            // Removes goods from the adapter's list by object, using the selectedGoods list that
            // deleteSelected filled just before it started this task.
            for (int i = 0; i < activity.selectedGoods.size(); i++)
                activity.goodsAdapter.getItems().remove(activity.selectedGoods.get(i));

            activity.goodsAdapter.notifyDataSetChanged();
            activity.totalPrice = 0;
            activity.totalTv.setText(activity.totalPrice + "");
        } else {
            // An empty server message falls back to the generic load-failure string.
            if (TextUtils.isEmpty(object.getMessage()))
                ToastHelper.showToast(activity.getString(R.string.load_data_failed));
            else
                ToastHelper.showToast(object.getMessage());
        }
    }
}
