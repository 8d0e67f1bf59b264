/*
 * Request data: parameters, endpoint, raw query string and headers.
 */
package extra.i.common.http;

import java.util.Map;

public interface IRequest {

	public Map<String, Object> getParams();

	public IApi getApi();
	
	public String getQueryString();
	
	public Map<String, String> getHeaders();
}
