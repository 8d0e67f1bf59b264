/*
 * Connects the layout's views to the fields of a YuanQuInfoActivity and later clears them. bind
 * looks up each view by id, casts it to the field's type and stores it. The three tab views also
 * get a debounced click listener that forwards to the activity's onClick. unbind runs the base
 * class's unbind and then nulls the same fourteen fields, so the activity may only touch them
 * between bind and unbind.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.view.View;

import butterknife.ButterKnife;

import extra.i.component.base.TempBaseActivity$$ViewBinder;

public class YuanQuInfoActivity$$ViewBinder<T extends YuanQuInfoActivity> extends TempBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so fields declared on the base activity are set before this
        // class looks up its own views.
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws when the id is absent from the layout, so the layout must
        // contain every id bound here. The quoted text names the field and method in that error.
        view = finder.findRequiredView(source, R.id.level_tab, "field 'levelTab' and method 'onClick'");
        target.levelTab = finder.castView(view, R.id.level_tab, "field 'levelTab'");
        // Each tab gets its own listener object, but all three call the same onClick, which tells
        // them apart by view id.
        view.setOnClickListener(new YuanQuInfoActivityClickListener1(this, target));
        view = finder.findRequiredView(source, R.id.policy_tab, "field 'policyTab' and method 'onClick'");
        target.policyTab = finder.castView(view, R.id.policy_tab, "field 'policyTab'");
        view.setOnClickListener(new YuanQuInfoActivityClickListener2(this, target));
        view = finder.findRequiredView(source, R.id.dynamic_tab, "field 'dynamicTab' and method 'onClick'");
        target.dynamicTab = finder.castView(view, R.id.dynamic_tab, "field 'dynamicTab'");
        view.setOnClickListener(new YuanQuInfoActivityClickListener3(this, target));
        // From here on, views are only stored in fields and none of them gets a listener.
        view = finder.findRequiredView(source, R.id.program_gv, "field 'programGv'");
        target.programGv = finder.castView(view, R.id.program_gv, "field 'programGv'");
        view = finder.findRequiredView(source, R.id.program_lv, "field 'programLv'");
        target.programLv = finder.castView(view, R.id.program_lv, "field 'programLv'");
        view = finder.findRequiredView(source, R.id.zhibiao_tv, "field 'zhiBiaoTv'");
        target.zhiBiaoTv = finder.castView(view, R.id.zhibiao_tv, "field 'zhiBiaoTv'");
        view = finder.findRequiredView(source, R.id.page1, "field 'page1'");
        target.page1 = finder.castView(view, R.id.page1, "field 'page1'");
        view = finder.findRequiredView(source, R.id.policy, "field 'policy'");
        target.policy = finder.castView(view, R.id.policy, "field 'policy'");
        view = finder.findRequiredView(source, R.id.page2, "field 'page2'");
        target.page2 = finder.castView(view, R.id.page2, "field 'page2'");
        view = finder.findRequiredView(source, R.id.page3, "field 'page3'");
        target.page3 = finder.castView(view, R.id.page3, "field 'page3'");
        view = finder.findRequiredView(source, R.id.type_bar, "field 'typeBar'");
        target.typeBar = finder.castView(view, R.id.type_bar, "field 'typeBar'");
        view = finder.findRequiredView(source, R.id.body_sv, "field 'bodySv'");
        target.bodySv = finder.castView(view, R.id.body_sv, "field 'bodySv'");
        view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullToRefreshList'");
        target.pullToRefreshList = finder.castView(view, R.id.pull_refresh_list, "field 'pullToRefreshList'");
        view = finder.findRequiredView(source, R.id.level, "field 'level'");
        target.level = finder.castView(view, R.id.level, "field 'level'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // After this each field is null, so any code that can run after unbind must check for null
        // first, as refreshData does.
        target.levelTab = null;
        target.policyTab = null;
        target.dynamicTab = null;
        target.programGv = null;
        target.programLv = null;
        target.zhiBiaoTv = null;
        target.page1 = null;
        target.policy = null;
        target.page2 = null;
        target.page3 = null;
        target.typeBar = null;
        target.bodySv = null;
        target.pullToRefreshList = null;
        target.level = null;
    }
}
