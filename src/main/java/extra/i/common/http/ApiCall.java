/*
 * Base for a one-shot HTTP call driven by a state field. A subclass calls markReady once, execute
 * runs doExecute only from the ready state, and cancel calls doCancel only while the call is
 * running. Calls made out of order are logged as warnings instead of throwing, and execute then
 * returns null.
 */
package extra.i.common.http;

import extra.i.common.helper.LogHelper;

import java.io.IOException;

public abstract class ApiCall implements ICall {

	private static final int STATE_NEW = 0;

	private static final int STATE_READY = 1;

	private static final int STATE_RUNING = 3;

	private static final int STATE_DONE = 4;

	private IRequest request;

	private int state = STATE_NEW;

	public ApiCall(IRequest request) {
		this.request = request;
	}

	@Override
	public IRequest getRequest() {
		return request;
	}

	@Override
	public final void cancel() {
		if (state == STATE_RUNING) {
			try {
				doCancel();
			} catch (Exception e) {
				LogHelper.getNetworkLogger().error(e);
			}
			// The call is marked done even when doCancel threw; that error is only logged.
			state = STATE_DONE;
		}
	}

	protected abstract void doCancel();

	protected final void markReady() {
		if (state == STATE_NEW) {
			state = STATE_READY;
		} else {
			LogHelper.getNetworkLogger().warn(
					"can't set ready to call,because call is not a new one");
		}
	}

	@Override
	public final IResponse execute() throws IOException {
		IResponse rs = null;
		if (state == STATE_READY) {
			state = STATE_RUNING;
			rs = doExecute();
			state = STATE_DONE;
		} else {
			LogHelper.getNetworkLogger().warn(
					"can't execute,because call is not a ready one");
		}
		return rs;
	}

	protected abstract IResponse doExecute() throws IOException;
}
