/*
 * Fetches configuration data in a task. Only when the code is 0 and both the list and the infos
 * are non-empty does it pass the whole reply object to the callback.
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

class HomeIndexPresenter$4 extends SimpleTask {
	final HomeIndexPresenter presenter;

	final HttpCallBack callback;

HomeIndexPresenter$4(HomeIndexPresenter presenter, ILoading loading, HttpCallBack callback){
// The ILoading goes to the SimpleTask base; no param is needed, since the configuration request
// takes none.
super(loading);this.presenter=presenter;this.callback = callback;
}

@Override
            public Object compute() {
                return fetchSortData();
            }

            public ReturnListObject fetchSortData() {
                return HttpManager.getConfiguration();
            }

            @Override
            public void onSuccess(Object result) {
                handleSortResult((ReturnListObject) result);
            }

            public void handleSortResult(ReturnListObject obj) {
                // A non-zero code toasts the server message, or load_data_failed when that message
                // is empty, and the callback is never told.
                if (obj.getCode() != 0) {
                    if (StringUtil.isEmpty(obj.getMessage())) {
                        ToastHelper.showToast(presenter.getString(R.string.load_data_failed, new Object[0]));
                    } else {
                        ToastHelper.showToast(obj.getMessage());
                    }
                } else {

                    // An empty or null list, or empty infos, ends silently with no toast and no
                    // callback. Unlike the index tasks, this one never calls onStart.
                    if (obj.getList() != null && obj.getList().size() > 0) {
                        if (obj.getInfos() != null && obj.getInfos().size() > 0) {
                            callback.onSuccess(obj);
                        }
                    }
                }
            }
}
