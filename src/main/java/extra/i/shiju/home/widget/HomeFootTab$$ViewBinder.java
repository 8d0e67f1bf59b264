/*
 * Finds the five tab views of a HomeFootTab by id, assigns them to its fields and gives each a
 * debouncing click listener that calls back into the matching handler. unbind clears the fields.
 * findRequiredView throws when a view is absent, so the inflated layout must contain all five ids.
 * Each listener keeps a reference to the target.
 */
package extra.i.shiju.home.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HomeFootTab$$ViewBinder<T extends HomeFootTab> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, 2131756055, "field 'homeTab' and method 'toHome'");
        target.homeTab = finder.castView(view, 2131756055, "field 'homeTab'");
        view.setOnClickListener(new HomeFootTabHomeListener(this, target));

        view = finder.findRequiredView(source, 2131756056, "field 'walletTab' and method 'toWallet'");
        target.walletTab = finder.castView(view, 2131756056, "field 'walletTab'");
        view.setOnClickListener(new HomeFootTabWalletListener(this, target));

        view = finder.findRequiredView(source, 2131756057, "field 'saoTab' and method 'toSao'");
        target.saoTab = finder.castView(view, 2131756057, "field 'saoTab'");
        // Only this listener receives the finder, because toSao takes a Tab rather than a View.
        // The listener needs the finder to cast the clicked view before calling it.
        view.setOnClickListener(new HomeFootTabSaoListener(this, target, finder));

        view = finder.findRequiredView(source, 2131756058, "field 'findTab' and method 'toFind'");
        target.findTab = finder.castView(view, 2131756058, "field 'findTab'");
        view.setOnClickListener(new HomeFootTabFindListener(this, target));

        view = finder.findRequiredView(source, 2131756059, "field 'mineTab' and method 'toMine'");
        target.mineTab = finder.castView(view, 2131756059, "field 'mineTab'");
        view.setOnClickListener(new HomeFootTabMineListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Once these fields are null, HomeFootTab methods that touch the tabs, such as setData and
        // selectTab, must not run until the view is bound again.
        target.homeTab = null;
        target.walletTab = null;
        target.saoTab = null;
        target.findTab = null;
        target.mineTab = null;
    }
}
