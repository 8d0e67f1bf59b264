/*
 * Loads index data in a task with the given param. It turns the reply into a two-page response, a
 * P_BANNER page followed by a P_CATEGORY page, and hands it to the callback. The ILoading passed
 * in goes to the SimpleTask base, and onSuccess hands the reply to handleIndexResult.
 */
package extra.i.shiju.home.presenter;

import extra.i.shiju.R;
import extra.i.component.base.ILoading;
import extra.i.component.helper.ToastHelper;
import extra.i.component.http.HttpCallBack;
import extra.i.component.thread.SimpleTask;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.ReturnListObject;
import extra.i.oldCode.util.StringUtil;
import extra.i.shiju.home.model.ModelPage;
import extra.i.shiju.home.model.ModelPageParam;
import extra.i.shiju.home.model.ModelPageResp;

import java.util.ArrayList;

class HomeIndexPresenter$1 extends SimpleTask {
	final HomeIndexPresenter presenter;

	final ModelPageParam param;

	final HttpCallBack callback;

HomeIndexPresenter$1(HomeIndexPresenter presenter, ILoading loading, ModelPageParam param, HttpCallBack callback){
super(loading);this.presenter=presenter;this.param = param;this.callback = callback;
}

@Override
            public Object compute() {
                return fetchIndexData();
            }

            public ReturnListObject fetchIndexData() {
                return HttpManager.getProjects(param);
            }

            @Override
            public void onSuccess(Object result) {
                handleIndexResult((ReturnListObject) result);
            }

            public void handleIndexResult(ReturnListObject obj) {
                // onStart is called only when the reply is handled, not when the task is queued.
                callback.onStart();
                ModelPageResp resp = new ModelPageResp();
                ModelPage head = new ModelPage();
                ArrayList<ModelPage> pages = new ArrayList<>();
                // The banner page is added before the category page, and both are sent even on
                // failure, in which case the banner has no label and the category has no goods.
                pages.add(head);
                head.setTemplateKey("P_BANNER");
                ModelPage body = new ModelPage();
                body.setTemplateKey("P_CATEGORY");

                // A non-zero code toasts the server message, or the load_data_failed string when
                // that message is empty, and still goes on to send the empty pages.
                if (obj.getCode() != 0) {
                    if (StringUtil.isEmpty(obj.getMessage())) {
                        ToastHelper.showToast(presenter.getString(R.string.load_data_failed, new Object[0]));
                    } else {
                        ToastHelper.showToast(obj.getMessage());
                    }
                } else {

                    if (obj.getList() != null && obj.getList().size() > 0) {
                        head.setLabel(obj.getTotalText());
                        // Expanded only when the result fits on one page; with totalPage 3 the
                        // body keeps its default state.
                        if (obj.getTotalPage() == 1) {
                            body.setExpanded(true);
                        }
                        body.setGoods(obj.getList());
                    }
                }
                pages.add(body);
                resp.setPages(pages);
                // Reached on every path, so the callback gets onSuccess even after a failed reply;
                // the failure shows only in the toast.
                callback.onSuccess(resp);
            }
}
