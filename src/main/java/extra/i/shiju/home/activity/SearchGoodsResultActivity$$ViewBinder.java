/*
 * Binds the result screen's views to the activity's fields and releases them again. bind first
 * lets the base binder attach its own views. It then looks up each required view by its resource
 * id in the source and casts it to the field's type. unbind calls the base first and then nulls
 * the same six fields, so the activity keeps no view references afterwards. Each id is passed
 * along with the quoted field name, which the finder uses in its messages.
 */
package extra.i.shiju.home.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import extra.i.component.base.TempBaseActivity$$ViewBinder;
import extra.i.component.ui.AboveView;
import extra.i.component.ui.pullrefresh.PullToRefreshListView;

public class SearchGoodsResultActivity$$ViewBinder<T extends SearchGoodsResultActivity> extends TempBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.pullToRefreshListView = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, 2131755042, "field 'pullToRefreshListView'"), 2131755042, "field 'pullToRefreshListView'");
        target.aboveView = (AboveView) finder.castView((View) finder.findRequiredView(source, 2131755010, "field 'aboveView'"), 2131755010, "field 'aboveView'");
        target.mTvSearch = (TextView) finder.castView((View) finder.findRequiredView(source, 2131755617, "field 'mTvSearch'"), 2131755617, "field 'mTvSearch'");
        target.mImgBtnBack = (ImageButton) finder.castView((View) finder.findRequiredView(source, 2131755613, "field 'mImgBtnBack'"), 2131755613, "field 'mImgBtnBack'");
        // mListFakeHeader is declared as a plain View, so it skips the cast step that the other
        // fields go through.
        target.mListFakeHeader = (View) finder.findRequiredView(source, 2131755618, "field 'mListFakeHeader'");
        target.mListHeaderTitle = (ViewGroup) finder.castView((View) finder.findRequiredView(source, 2131756207, "field 'mListHeaderTitle'"), 2131756207, "field 'mListHeaderTitle'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // This list must match the fields set in bind; a field bound there and left out here would
        // keep its view after unbind.
        target.pullToRefreshListView = null;
        target.aboveView = null;
        target.mTvSearch = null;
        target.mImgBtnBack = null;
        target.mListFakeHeader = null;
        target.mListHeaderTitle = null;
    }
}
