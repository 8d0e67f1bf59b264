/*
 * Nests the sent map under three keys: auth holds the common parameters, request the body, payload
 * the H5Binder data, which AxdHttpRequest has already merged into auth as well.
 */
package extra.i.component.http;

import extra.i.component.web.bean.H5Binder;

import java.util.HashMap;
import java.util.Map;

public class NewRequestBuilder implements IParamBuilder {
    @Override
    public final Map<String, Object> build(Map<String, Object> defaultParams, Object body) {
        Map<String, Object> params = new HashMap<>();
        params.put("auth", defaultParams);
        params.put("request",body);
        params.put("payload", H5Binder.getBinder());
        return params;
    }
}
