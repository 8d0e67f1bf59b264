/*
 * Starts the home index tasks. Each public method wraps its arguments and the result of
 * getActivity() in a task and runs it through TaskHelper. The method returns at once, and results
 * reach the caller only through the HttpCallBack.
 */
package extra.i.shiju.home.presenter;

import extra.i.component.base.BasePresenter;
import extra.i.component.base.IView;
import extra.i.component.helper.TaskHelper;
import extra.i.component.http.HttpCallBack;
import extra.i.oldCode.model.ReturnListObject;
import extra.i.shiju.home.model.ModelPage;
import extra.i.shiju.home.model.ModelPageParam;
import extra.i.shiju.home.model.ModelPageResp;
import extra.i.shiju.home.model.manager.HomeManager;

import javax.inject.Inject;

public class HomeIndexPresenter extends BasePresenter<IView> {

	@Inject
	HomeManager mHomeManager;

	@Inject
	public HomeIndexPresenter(IView view) {
		super(view);
	}

	public void loadIndexPage(final ModelPageParam param, final HttpCallBack<ModelPageResp> callback) {

		// getActivity() is passed as the task's ILoading; the callback gets a two-page
		// ModelPageResp.
		TaskHelper.execute("getIndexData", new HomeIndexPresenter$1(this, getActivity(), param, callback));
	}

	public void loadPageModel(final ModelPageParam param, final HttpCallBack<ModelPage> callback) {

		// Uses the same task name as loadIndexPage, but the callback gets a single ModelPage.
		TaskHelper.execute("getIndexData", new HomeIndexPresenter$2(this, getActivity(), param, callback));
	}

	public void loadSortData(final HttpCallBack<ReturnListObject> callback) {
		// The callback hears nothing unless the reply has code 0 and both a non-empty list and
		// non-empty infos.
		TaskHelper.execute("getSortData", new HomeIndexPresenter$4(this, getActivity(), callback));
	}

}
