/*
 * Runs a version check as a task: compute() asks HttpManager for version info, and onSuccess asks
 * the presenter's view for a dialog only when the reply passes every check.
 */
package extra.i.shiju.home.presenter;

import extra.i.component.thread.SimpleTask;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.ReturnObject;
import extra.i.oldCode.util.StringUtil;

class HomeActPresenter$1 extends SimpleTask {
	final HomeActPresenter presenter;

HomeActPresenter$1(HomeActPresenter presenter){
this.presenter=presenter;
}

@Override
    public Object compute() {
        return fetchVersion();
    }

    public ReturnObject fetchVersion() {
        return HttpManager.checkVersion();
    }

@Override
    public void onSuccess(Object result) {
handleVersion((ReturnObject) result);
}

public void handleVersion(ReturnObject obj) {
    // All three must hold: code 0, a non-empty url and a version code above 0. A reply with
    // version code 0 shows nothing.
    if (obj.getCode() == 0 && !StringUtil.isEmpty(obj.getUrl()) && obj.getVersionCode() > 0) {
        presenter.getView().showReturnDialog(obj);
    }
}
}
