/*
 * HTTP callback for one page of promotion subjects: onStart stops the refresh spinner and hides
 * the empty view, and onSuccess sets hasMore from the "y" flag, then either starts a new list for
 * page 0 or appends and advances the offset, handing the list to the adapter.
 */
package extra.i.shiju.home.activity;

import android.view.View;

import extra.i.common.http.IResult;
import extra.i.component.http.HttpCallBack;
import extra.i.component.http.PagedList;
import extra.i.shiju.home.model.Subject;

import java.util.ArrayList;

class PromotionActivity$1 extends HttpCallBack<IResult<PagedList<Subject>>> {
  PromotionActivity$1(PromotionActivity activity, int page) {
    this.activity = activity;
    this.page = page;
  }

  final PromotionActivity activity;

  final int page;

  @Override public void onStart() {
    super.onStart();
    activity.swipeRefreshLayout.setRefreshing(false);
    activity.emptyView.setVisibility(View.GONE);
  }

  @Override public void onSuccess(IResult<PagedList<Subject>> result) {
    PagedList<Subject> list = result.getData();
    // A null result list leaves subjects, offset and hasMore unchanged.
    if (list != null && list.getList() != null) {
      int len = list.getList().size();
      activity.hasMore = list.getFlag().equals("y");
      // page is the offset the request used. Example: page 0 returning 10 items sets offset to 10,
      // and a following request at 10 returning 6 gives 16.
      if (page == 0) {
        activity.subjects = new ArrayList<Subject>();
        activity.offset = len;
      } else {
        activity.loading = false;
        activity.offset += len;
      }
      for (Subject f : list.getList()) {
        activity.subjects.add(f);
      }
      activity.adapter.setSubjects(activity.subjects);
    }
  }
}
