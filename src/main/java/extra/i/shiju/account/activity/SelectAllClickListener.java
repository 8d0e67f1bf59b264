/*
 * Debounced click listener for the select-all checkbox. It hands the view to
 * ShoppingCartActivity.onClick, which switches on the view id to toggle every good.
 */
package extra.i.shiju.account.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAllClickListener extends DebouncingOnClickListener {
    final ShoppingCartActivity$$ViewBinder binder;
    final ShoppingCartActivity target;

    SelectAllClickListener(ShoppingCartActivity$$ViewBinder viewbinder, ShoppingCartActivity shoppingcartactivity) {
        binder = viewbinder;
        target = shoppingcartactivity;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
