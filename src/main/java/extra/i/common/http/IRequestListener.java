/*
 * Hooks that HttpScheduler calls before and after performing a call.
 */
package extra.i.common.http;

public interface IRequestListener {

	public void onRequest(ICall call);

	public void onResponse(ICall call, IResponse response);
}
