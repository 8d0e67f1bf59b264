/*
 * Wires the views of a HomeNewsFragment into its fields and routes clicks to its methods. bind
 * looks up each required view in source by numeric id, casts it and stores it on the target. Five
 * of those views also get debouncing click listeners that call the target's handlers. unbind nulls
 * all seven view fields so the target keeps no view references after teardown.
 */
package extra.i.shiju.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import extra.i.component.ui.AboveView;
import extra.i.component.ui.pullrefresh.PullToRefreshListView;

public class HomeNewsFragment$$ViewBinder<T extends HomeNewsFragment> implements ButterKnife.ViewBinder<T> {
	
    @Override
    public void bind(ButterKnife.Finder finder,final T target, Object source) {

        // findRequiredView fails with the quoted description if the view is absent, so a layout
        // lacking any of these ids fails at bind time rather than later with a null field.
        target.pullToRefreshListView = ((PullToRefreshListView)finder.castView((View)finder.findRequiredView(source, 2131755042, "field 'pullToRefreshListView'"), 2131755042, "field 'pullToRefreshListView'"));
        target.aboveView = ((AboveView)finder.castView((View)finder.findRequiredView(source, 2131755010, "field 'aboveView'"), 2131755010, "field 'aboveView'"));
		
        // The same View instance is stored in the field and given the listener, so the click
        // handler and the field always refer to one widget.
        View view = finder.findRequiredView(source, 2131755926, "field 'yuanQu' and method 'clickYuanQu'");
        target.yuanQu = ((TextView)finder.castView(view, 2131755926, "field 'yuanQu'"));
        // DebouncingOnClickListener suppresses rapid repeated clicks, so one tap cannot start the
        // same tab load twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
        	
            public void doClick(View v) {
                target.clickYuanQu();
            }
        });
        
        // The view variable is reused for each click-bound widget; each listener captures target,
        // not view, so reassignment does not affect earlier listeners.
        view = finder.findRequiredView(source, 2131755944, "field 'qiYe' and method 'clickQiYe'");
        target.qiYe = ((TextView)finder.castView(view, 2131755944, "field 'qiYe'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
        	
            public void doClick(View v) {
                target.clickQiYe();
            }
        });
        
        view = finder.findRequiredView(source, 2131755549, "field 'touZi' and method 'clickTouZi'");
        target.touZi = ((TextView)finder.castView(view, 2131755549, "field 'touZi'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
        	
            public void doClick(View v) {
                target.clickTouZi();
            }
        });
        
        view = finder.findRequiredView(source, 2131755945, "field 'yuanQuZhanShi' and method 'clickYuanQuZhanShi'");
        target.yuanQuZhanShi = ((TextView)finder.castView(view, 2131755945, "field 'yuanQuZhanShi'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
        	
            public void doClick(View v) {
                target.clickYuanQuZhanShi();
            }
        });
        
        // The search field's click goes to the target's no-argument onClick.
        view = finder.findRequiredView(source, 2131755382, "field 'search' and method 'onClick'");
        target.search = ((TextView)finder.castView(view, 2131755382, "field 'search'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
        	
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    /**
     * Clears exactly the seven fields that bind sets. Listeners stay attached to the views but
     * become unreachable once the views are released.
     */
    @Override
    public void unbind(T target) {
        target.pullToRefreshListView = null;
        target.aboveView = null;
        target.yuanQu = null;
        target.qiYe = null;
        target.touZi = null;
        target.yuanQuZhanShi = null;
        target.search = null;
    }
}
