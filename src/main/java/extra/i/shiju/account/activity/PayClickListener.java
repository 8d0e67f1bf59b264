/*
 * Debounced click listener for the pay button that hands the view to ShoppingCartActivity.onClick,
 * where the view's id selects checkout.
 */
package extra.i.shiju.account.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayClickListener extends DebouncingOnClickListener {
    final ShoppingCartActivity$$ViewBinder binder;
    final ShoppingCartActivity target;

    PayClickListener(ShoppingCartActivity$$ViewBinder viewbinder, ShoppingCartActivity shoppingcartactivity) {
        binder = viewbinder;
        target = shoppingcartactivity;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
