/*
 * A presenter bound to a plain IView that adds no fields or methods of its own.
 */
package extra.i.shiju.common.presenter;

import extra.i.component.base.BasePresenter;
import extra.i.component.base.IView;

import javax.inject.Inject;

/**
 * 不属于某个界面的简单接口调用, 直接使用 BasePresenter 的 sendApi / sendApiWithParams
 */
public class SimpleApiPresenter extends BasePresenter<IView> {

    @Inject
    public SimpleApiPresenter(IView view) {
        super(view);
    }
}
