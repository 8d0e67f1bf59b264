/*
 * Loads one more category page for the given param and hands a single P_CATEGORY ModelPage to the
 * callback. It is built like the body in the index load, but with no banner.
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


class HomeIndexPresenter$2 extends SimpleTask {
	final HomeIndexPresenter presenter;

	final ModelPageParam param;

	final HttpCallBack callback;

HomeIndexPresenter$2(HomeIndexPresenter presenter, ILoading loading, ModelPageParam param, HttpCallBack callback){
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
                // As in the index load, onStart comes only once the reply is being handled.
                callback.onStart();
                ModelPage body = new ModelPage();
                body.setTemplateKey("P_CATEGORY");

                // A non-zero code toasts the server message, or the load_data_failed string when
                // it is empty; the body is still sent, with no goods.
                if (obj.getCode() != 0) {
                    if (StringUtil.isEmpty(obj.getMessage())) {
                        ToastHelper.showToast(presenter.getString(R.string.load_data_failed, new Object[0]));
                    } else {
                        ToastHelper.showToast(obj.getMessage());
                    }
                } else {

                    if (obj.getList() != null && obj.getList().size() > 0) {
                        // Collapsed while more pages remain, expanded on the last page.
                        if (param.getPage() < obj.getTotalPage()) {// 有下一页
							body.setExpanded(false);
						} else {
                        body.setExpanded(true);
						}
                        body.setGoods(obj.getList());
                    }
                }
                // Always called, so the caller must check for goods rather than rely on a failure
                // callback.
                callback.onSuccess(body);
            }
}
