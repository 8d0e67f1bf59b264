/*
 * Binds ClientSDKActivity's seven view fields to their layout ids after the base binder has bound
 * its own fields. Clicks on the cash button and on the two payment rows all go to the activity's
 * single onClick, which tells them apart by view id. unbind clears the same seven fields, so the
 * activity keeps no views once its layout is released.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import extra.i.component.base.TempBaseActivity$$ViewBinder;

public class ClientSDKActivity$$ViewBinder<T extends ClientSDKActivity> extends TempBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so inherited fields are bound before this class's own;
        // unbind calls super in the same way before clearing.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.cash_label, "field 'cashLabal'");
        target.cashLabal = finder.castView(view, R.id.cash_label, "field 'cashLabal'");
        view = finder.findRequiredView(source, R.id.total_tv, "field 'totalTv'");
        target.totalTv = finder.castView(view, R.id.total_tv, "field 'totalTv'");
        // The description names both the field and the handler, so a missing get_cash_btn is
        // reported against both.
        view = finder.findRequiredView(source, R.id.get_cash_btn, "field 'getCashBtn' and method 'onClick'");
        target.getCashBtn = finder.castView(view, R.id.get_cash_btn, "field 'getCashBtn'");
        // The debouncing listener ignores further clicks until the main loop has reset it after
        // the previous one, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.pay_mm_select, "field 'payMmSelect'");
        target.payMmSelect = finder.castView(view, R.id.pay_mm_select, "field 'payMmSelect'");
        view = finder.findRequiredView(source, R.id.pay_mm_lyt, "field 'payMmLyt' and method 'onClick'");
        target.payMmLyt = finder.castView(view, R.id.pay_mm_lyt, "field 'payMmLyt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.pay_ali_select, "field 'payAliSelect'");
        target.payAliSelect = finder.castView(view, R.id.pay_ali_select, "field 'payAliSelect'");
        view = finder.findRequiredView(source, R.id.pay_ali_lyt, "field 'payAliLyt' and method 'onClick'");
        target.payAliLyt = finder.castView(view, R.id.pay_ali_lyt, "field 'payAliLyt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Every field set in bind is nulled here, in the same order.
        target.cashLabal = null;
        target.totalTv = null;
        target.getCashBtn = null;
        target.payMmSelect = null;
        target.payMmLyt = null;
        target.payAliSelect = null;
        target.payAliLyt = null;
    }
}
