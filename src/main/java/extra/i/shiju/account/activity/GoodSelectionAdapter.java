/*
 * Cart adapter that toggles one good's selection and keeps the activity's running total in step,
 * adding the good's price when it is selected and subtracting it when it is deselected.
 */
package extra.i.shiju.account.activity;

import android.content.Context;

import extra.i.oldCode.model.Good;
import extra.i.shiju.home.adapter.ShoppingCartAdapter;

class GoodSelectionAdapter extends ShoppingCartAdapter {
    final ShoppingCartActivity activity;

    GoodSelectionAdapter(ShoppingCartActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSelectChanged(Good good){
        if(good.isSelected()) {
            activity.totalPrice -= good.getLongPrice();
            good.setSelected(false);
        } else {
            activity.totalPrice += good.getLongPrice();
            good.setSelected(true);
        }
        // Shows the total as plain digits and redraws the list so the rows reflect the new
        // selection.
        activity.totalTv.setText(activity.totalPrice + "");
        activity.goodsAdapter.notifyDataSetChanged();
    }

}
