/*
 * Wraps an OkHttp Response and reads the body into a string on the first getBody call, caching it
 * because the stream can be read only once. A read error is logged and null is returned.
 */
package extra.i.common.http.impl.okhttp2;

import com.squareup.okhttp.Response;

import extra.i.common.http.IResponse;
import extra.i.component.constants.Logs;

public class OkHttpResponse implements IResponse {

	private String body;

	private Response response;

	public Response getResponse() {
		return response;
	}

	public OkHttpResponse(Response response) {
		super();
		this.response = response;
	}

	@Override
	public String getBody() {
		if (body == null) {
			try {
				body = response.body().string();
			} catch (Exception e) {
				Logs.defaultsScheduler.error(e);
			}
		}
		return body;
	}

}
