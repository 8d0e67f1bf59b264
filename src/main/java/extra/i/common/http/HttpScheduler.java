/*
 * Runs a call synchronously and turns its outcome into an IResult through the HttpResultParse
 * passed to the constructor. execute notifies the optional listener and can register the call
 * under two keys. It runs the call through the subclass, then parses either the exception or the
 * body using the api's result type. Subclasses supply createCall and performCall.
 */
package extra.i.common.http;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public abstract class HttpScheduler {

	private HttpResultParse parser;

	public HttpScheduler(HttpResultParse parser) {
		super();
		this.parser = parser;
		pendingCalls = new HashMap<String, Map<String, ICall>>();
	}

	/**
	 * Maps a group key to (call key → call); a repeated key2 in the same group replaces the
	 * earlier call.
	 */
	private Map<String, Map<String, ICall>> pendingCalls;

	public abstract ICall createCall(IRequest request);

	private IRequestListener listener;

	public void setListener(IRequestListener listener) {
		this.listener = listener;
	}

	public IResult execute(ICall call, String key1, String key2) {
		IResult result = null;

		IResponse rs = null;
		if (listener != null) {
			listener.onRequest(call);
		}
		// The map is a plain HashMap, so registering and cancelling lock on it.
		if (key1 != null && key2 != null) {
			// 登记为待处理，以便按 key1 取消
			Map<String, ICall> map;
			synchronized (pendingCalls) {
				map = pendingCalls.get(key1);
				if (map == null) {
					map = new HashMap<String, ICall>();
					pendingCalls.put(key1, map);
				}
				map.put(key2, call);
			}

			try {
				rs = performCall(call);
			} catch (Exception e) {
				result = parser.parseError(call, e);
			}
			synchronized (pendingCalls) {
				map.remove(key2);
			}
		} else {
			// Without both keys the call is never registered, so cancel(key1) cannot reach it.
			try {
				rs = performCall(call);
			} catch (Exception e) {
				result = parser.parseError(call, e);
			}

		}
		// The body is parsed only when nothing failed; with neither a failure nor a response, null
		// is returned.
		if (result == null && rs != null) {
			Type type = call.getRequest().getApi().getResultType();
			result = parser.parseResult(rs.getBody(), type);
		}
		// Also called after a failure, with a null response.
		if (listener != null) {
			listener.onResponse(call, rs);
		}
		return result;
	}

	public void cancel(String key1) {
		synchronized (pendingCalls) {
			Map<String, ICall> calls = pendingCalls.get(key1);
			if (calls != null) {
				for (Map.Entry<String, ICall> en : calls.entrySet()) {
					en.getValue().cancel();
				}
				pendingCalls.remove(key1);
			}
		}
	}

	protected abstract IResponse performCall(ICall call) throws IOException;
}
