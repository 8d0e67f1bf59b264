/*
 * Backs the product search results screen. updateFilterTab recolors one of three filter tabs by
 * position. loadSortOptions builds the sort menu's labels and icons from resources and hands them
 * to the activity. loadProducts fetches a page of goods through HomeManager in a background task
 * and passes the result to the caller's PageCallback. The two sort lists live on the presenter and
 * are only ever appended to.
 */
package extra.i.shiju.home.presenter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import extra.i.common.http.IResult;
import extra.i.component.base.BasePresenter;
import extra.i.component.base.IView;
import extra.i.component.thread.BackgroudTask;
import extra.i.component.thread.PageCallback;
import extra.i.shiju.R;
import extra.i.shiju.home.activity.SearchGoodsResultActivity;
import extra.i.shiju.home.model.SearchListVo;
import extra.i.shiju.home.model.SortQueryVo;
import extra.i.shiju.home.model.manager.HomeManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductPresenter extends BasePresenter<SearchGoodsResultActivity> {
    /**
     * Holds the sort labels in menu order: first, price up, price down.
     */
    private final List<String> sortLabels = new ArrayList<>();
    /**
     * Holds six drawable ids: three grey icons followed by three orange ones in the same order, so
     * index i + 3 is the orange form of icon i.
     */
    private final List<Integer> sortIconIds = new ArrayList<>();
    @Inject
    HomeManager homeManager;

    @Inject
    public ProductPresenter(IView view) {
        super(view);
    }


    /**
     * Position 1 colors the tv_selection text and the iv_selection arrow, position 2 only the
     * tv_screen text, and position 3 the tv_sort text and the iv_sort arrow. Any other position
     * changes nothing. Selected means orangeM1 text and an orange arrow; unselected means greyL1
     * text and a grey arrow.
     */
    public void updateFilterTab(RelativeLayout filterItem, boolean isSelected, int position) {
        switch (position) {
            case 1:
                TextView tvCate = (TextView) filterItem.findViewById(R.id.tv_selection);
                ImageView icon3 = (ImageView) filterItem.findViewById(R.id.iv_selection);
                tvCate.setTextColor(isSelected ? getContext().getResources().getColor(R.color.orangeM1) : getContext().getResources().getColor(R.color.greyL1));
                icon3.setBackgroundDrawable(isSelected ? getContext().getResources().getDrawable(R.drawable.ic_expand_more_ora_24dp) : getContext().getResources().getDrawable(R.drawable.ic_expand_more_grey_24dp));
                break;

            case 2:
                TextView tvAll = (TextView) filterItem.findViewById(R.id.tv_screen);
                tvAll.setTextColor(isSelected ? getContext().getResources().getColor(R.color.orangeM1) : getContext().getResources().getColor(R.color.greyL1));
                break;
            case 3:
                TextView tvSort = (TextView) filterItem.findViewById(R.id.tv_sort);
                ImageView icon4 = (ImageView) filterItem.findViewById(R.id.iv_sort);
                tvSort.setTextColor(isSelected ? getContext().getResources().getColor(R.color.orangeM1) : getContext().getResources().getColor(R.color.greyL1));
                icon4.setBackgroundDrawable(isSelected ? getContext().getResources().getDrawable(R.drawable.ic_expand_more_ora_24dp) : getContext().getResources().getDrawable(R.drawable.ic_expand_more_grey_24dp));
                break;
            default:
                break;
        }

    }

    /**
     * Each call appends to both lists without clearing them, so a second call leaves six labels
     * and twelve icon ids, and the view is handed those same list objects.
     */
    public void loadSortOptions() {
        sortLabels.add(getContext().getResources().getString(R.string.sortByFirst));
        sortLabels.add(getContext().getResources().getString(R.string.sortByPriceUp));
        sortLabels.add(getContext().getResources().getString(R.string.sortByPriceDown));
        sortIconIds.add(R.drawable.ic_check_grey_small);
        sortIconIds.add(R.drawable.ic_up_grey_small);
        sortIconIds.add(R.drawable.ic_down_grey_small);
        sortIconIds.add(R.drawable.ic_check_ora_small);
        sortIconIds.add(R.drawable.ic_up_ora_small);
        sortIconIds.add(R.drawable.ic_down_ora_small);
        getView().setSortOptions(sortLabels, sortIconIds);
    }

    /**
     * pageNo and vo are captured for the background task. The manager's raw IResult is passed to
     * callBack by runBackgroundTask; this method neither checks nor unwraps it.
     */
    public void loadProducts(final int pageNo, final PageCallback callBack, final SortQueryVo vo) {
        runBackgroundTask(new BackgroudTask<List<SearchListVo>>() {
            @Override
            public IResult doWork() {
                return homeManager.searchGoods(pageNo,vo);
            }
        }, callBack);
    }
}
