/*
 * Holds one call's api, body, query string and param builder, and produces its parameters and
 * headers on demand. getParams builds the common values (sign, uid, app version, optional
 * apiVersion, H5Binder entries) anew on every call and hands them with the body to the param
 * builder; getHeaders likewise starts from a new User-Agent map each time.
 */
package extra.i.component.http;

import extra.i.common.http.IApi;
import extra.i.common.http.IRequest;
import extra.i.component.constants.ParamBuilders;
import extra.i.component.helper.DeviceHelper;
import extra.i.component.helper.SysHelper;
import extra.i.component.helper.UserHelper;
import extra.i.component.web.bean.H5Binder;

import java.util.HashMap;
import java.util.Map;

public class AxdHttpRequest implements IRequest {
    private IApi api;
    Object body;
    String url;
    IParamBuilder paramBuilder;
    private Map<String, String> headers;

    public AxdHttpRequest(Api api) {
        this.api = api;
        paramBuilder=api.getParamBuilder();
    }

    @Override
    public Map<String, Object> getParams() {
        // Falls back to the form builder when the Api gave none.
        if (paramBuilder == null) {
            paramBuilder = ParamBuilders.normalParamBuilder;
        }
        return paramBuilder.build(defaultParams(), body);
    }

    @Override
    public IApi getApi() {
        return api;
    }

    @Override
    public String getQueryString() {
        return url;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> defaultHeaders = defaultHeaders();
        if (headers != null) {
            defaultHeaders.putAll(headers);
        }
        return defaultHeaders;
    }

    /**
     * Returns a new map on every call, so getHeaders can add to it without touching shared state.
     */
    private synchronized static Map<String, String> defaultHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", SysHelper.buildHeaders(null, true));
        return headers;
    }


    private Map<String, Object> defaultParams() {
        Map<String, Object> defaultParams = new HashMap<>();
        defaultParams.put("sign", UserHelper.getSign());
        defaultParams.put("uid", UserHelper.getUserId());
        defaultParams.put("version", DeviceHelper.getAppVersionName());
        Integer timeout = api.getTimeout();
        if (timeout != null) {
            defaultParams.put("apiVersion", timeout);
        }
        // Binder entries are added last, so they replace sign, uid, version or apiVersion if they
        // use the same keys.
        defaultParams.putAll(H5Binder.getBinder());
        return defaultParams;
    }
}
