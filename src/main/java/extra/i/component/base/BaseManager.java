/*
 * Base for managers that get an IResult straight from HttpHelper.execute. request passes the
 * Maps.cache value as the params argument, requestWithParams passes the caller's object, and
 * newParams returns a fresh mutable map.
 */
package extra.i.component.base;

import extra.i.common.http.IResult;
import extra.i.common.util.lang.Maps;
import extra.i.component.helper.HttpHelper;
import extra.i.component.http.Api;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseManager {

	protected <T> IResult<T> request(Api api) {
		return HttpHelper.execute(api, Maps.cache);
	}

	protected <T> IResult<T> requestWithParams(Api api, Object params) {
		return HttpHelper.execute(api, params);
	}

	protected Map<String, Object> newParams() {
    return new HashMap<>();
  }
}
