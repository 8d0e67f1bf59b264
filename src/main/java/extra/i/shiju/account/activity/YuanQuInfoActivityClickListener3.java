/*
 * Debounced click handler for the dynamic tab: the base class filters out rapid repeat clicks,
 * then doClick passes the view to the activity's shared onClick.
 */
package extra.i.shiju.account.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YuanQuInfoActivityClickListener3 extends DebouncingOnClickListener {
    private final YuanQuInfoActivity$$ViewBinder binder;
    private final YuanQuInfoActivity activity;
    YuanQuInfoActivityClickListener3(YuanQuInfoActivity$$ViewBinder binder, YuanQuInfoActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
