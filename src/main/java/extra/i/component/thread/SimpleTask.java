/*
 * Typed Callable whose final call() returns compute(), null unless overridden, while the inherited
 * SimpleCallback hooks handle loading display.
 */
package extra.i.component.thread;

import extra.i.component.base.ILoading;

import java.util.concurrent.Callable;

public class SimpleTask<Result> extends SimpleCallback<Result> implements Callable<Result> {

    public SimpleTask() {
    }

    public SimpleTask(ILoading loading) {
        setLoading(loading);
    }

    @Override
    @Deprecated
    final public Result call() {
        return compute();
    }

    public Result compute() {
        return null;
    }
}
