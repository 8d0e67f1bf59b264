/*
 * Wraps an ApiCallback as a raw Callable whose call() returns compute()'s IResult through the
 * final computeResult(). Subclasses supply the work by overriding compute(), which otherwise
 * returns null.
 */
package extra.i.component.thread;

import extra.i.common.http.IResult;
import extra.i.component.base.ILoading;

import java.util.concurrent.Callable;

public class ApiTask<Result> extends ApiCallback<Result> implements Callable {

    public ApiTask() {
    }

    public ApiTask(ILoading loading) {
        // The loading indicator is handed to ApiCallback's own setter.
        super.setLoading(loading);
    }

    @Deprecated
    @Override
    public Object call() {
        return computeResult();
    }

    public IResult<Result> compute() {
        return null;
    }

    /**
     * do not override this two method
     */
    @Deprecated
    final public IResult<Result> computeResult() {
        return compute();
    }
}
