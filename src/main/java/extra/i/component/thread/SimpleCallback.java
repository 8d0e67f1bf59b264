/*
 * Task callback that shows the optional ILoading on start and hides it on finish; success, error
 * and cancel do nothing, so subclasses override only the events they need.
 */
package extra.i.component.thread;

import extra.i.common.thread.task.ITaskCallback;
import extra.i.component.base.ILoading;

public class SimpleCallback<T> implements ITaskCallback<T> {

    public ILoading loading;

    /**
     * Returns this so calls can be chained.
     */
    public SimpleCallback<T> setLoading(ILoading loading) {
        this.loading = loading;
        return this;
    }

    @Override
    public void onStart() {
        if (loading != null) {
            loading.showLoading();
        }
    }

    @Override
    public void onFinish() {
        if (loading != null) {
            loading.hideLoading();
        }
    }

    @Override
    public void onSuccess(T result) {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onCancel() {
    }
}
