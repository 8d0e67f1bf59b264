/*
 * Runs background work as a raw Callable: call() passes through the final runWork() to doWork(),
 * which subclasses override and which otherwise returns null.
 */
package extra.i.component.thread;

import extra.i.common.http.IResult;

import java.util.concurrent.Callable;

public class BackgroudTask<T> implements Callable {

    public BackgroudTask() {
    }

    public IResult<T> doWork() {
        return null;
    }

    @Override
    @Deprecated
    public Object call() {
        return runWork();
    }

    @Deprecated
    public final IResult<T> runWork() {
        return doWork();
    }
}
