/*
 * Runs promotion requests for a plain IView as named api tasks and forwards their results to
 * caller callbacks. loadSubjects fetches one page of subjects under the Apis.discoverList name.
 * addPraise and cancelPraise run under "add praise" and "red praise" and call
 * promotionManager.getSubject and getSubjectItems with the keyword. Only start and success are
 * forwarded, because no task here overrides onError.
 */
package extra.i.shiju.home.presenter;

import extra.i.common.http.IResult;
import extra.i.component.base.BasePresenter;
import extra.i.component.base.IView;
import extra.i.component.constants.Apis;
import extra.i.component.http.HttpCallBack;
import extra.i.component.http.PagedList;
import extra.i.component.thread.ApiTask;
import extra.i.shiju.home.model.Subject;
import extra.i.shiju.home.model.manager.PromotionManager;

import javax.inject.Inject;

public class PromotionPresenter extends BasePresenter<IView> {
    @Inject
    PromotionManager promotionManager;

    @Inject
    public PromotionPresenter(IView view) {
        super(view);
    }

    public void loadSubjects(final int page, final HttpCallBack<IResult<PagedList<Subject>>> back) {
        // The task is named after Apis.discoverList. super.onStart runs before back.onStart, so
        // the base start handling happens first.
        executeNamedApiTask(Apis.discoverList.toString(), new ApiTask<PagedList<Subject>>() {
            @Override
            public IResult<PagedList<Subject>> compute() {
                return promotionManager.loadSubjects(page);
            }

            @Override
            public void onSuccess(IResult<PagedList<Subject>> data) {
                if (back != null) {
                    back.onSuccess(data);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                back.onStart();
            }
        });
    }

    public void addPraise(final String keyword, final HttpCallBack<IResult<Object>> back) {
        executeNamedApiTask("add praise", new ApiTask<Object>() {
            @Override
            public IResult<Object> compute() {
                return promotionManager.getSubject(keyword);
            }

            @Override
            public void onSuccess(IResult<Object> data) {
                // This is the only task here that calls the base onSuccess before forwarding to
                // back.
                super.onSuccess(data);
                if (back != null) {
                    back.onSuccess(data);
                }
            }
        });
    }

    public void cancelPraise(final String keyword, final HttpCallBack<IResult<Object>> back) {
        executeNamedApiTask("red praise", new ApiTask<Object>() {
            @Override
            public IResult<Object> compute() {
                return promotionManager.getSubjectItems(keyword);
            }

            @Override
            public void onSuccess(IResult<Object> data) {
                if (back != null) {
                    back.onSuccess(data);
                }
            }
        });
    }
}
