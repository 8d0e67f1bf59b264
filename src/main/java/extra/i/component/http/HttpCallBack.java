package extra.i.component.http;

/**
 *  回调
 */
@Deprecated
public abstract class HttpCallBack<T> {

    /**
     * @param t 返回结果
     */
    public abstract void onSuccess(T t);

    /**
     * Optional hook. It does nothing unless overridden.
     */
    public void onStart(){}

}
