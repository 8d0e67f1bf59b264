/*
 * Copies the common parameters into a flat map and adds the body under request and the H5Binder
 * data under storageInfo; a common parameter named request would be replaced by the body.
 */
package extra.i.component.http;

import extra.i.component.web.bean.H5Binder;

import java.util.HashMap;
import java.util.Map;

public class SdkParamBuilder implements IParamBuilder {
    @Override
    public Map<String, Object> build(Map<String, Object> params, Object body) {
        Map<String, Object> defaultParams = new HashMap<>();
        defaultParams.putAll(params);
        defaultParams.put("request", body);
        defaultParams.put("storageInfo", H5Binder.getBinder());
        return defaultParams;
    }
}
