/*
 * Builds a request parameter map by copying the configured defaults and then laying the caller's
 * parameters over them, so on equal keys the caller's value wins. A Map argument is used as it is;
 * any other object is flattened by reflection into its fields, keyed by the upper-cased field
 * name.
 */
package extra.i.component.http.parambuilder;

import extra.i.component.constants.Logs;
import extra.i.component.http.IParamBuilder;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class NormalParamBuilder implements IParamBuilder {
    @Override
    public Map<String, Object> build(Map<String, Object> configParams,
                                     Object params) {
        HashMap<String, Object> result = new HashMap<>();
        if (configParams != null) {
            result.putAll(configParams);
        }
        if (params != null) {
            result.putAll(toMap(params));
        }
        return result;
    }

    /**
     * Casts a Map argument without checking its key or value types; a reflection failure is logged
     * and leaves the result null.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> toMap(Object params) {
        Map<String, Object> map = null;
        try {
            if (params instanceof Map<?, ?>) {
                map = (Map<String, Object>) params;
            } else {
                map = fieldsToMap(params);
            }
        } catch (Exception e) {
          Logs.defaultsScheduler.log(e);
        }
        return map;
    }

    /**
     * Reads only fields declared on the runtime class itself, not inherited ones, and static
     * fields are included; for example, a field userName becomes the key USERNAME.
     */
    private Map<String, Object> fieldsToMap(Object params)
            throws IllegalAccessException {
        Map<String, Object> map = new HashMap<>();
        Class<?> clazz = params.getClass();
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            String key = field.getName();
            Object value = field.get(params);
            map.put(key.toUpperCase(), value);
        }
        return map;
    }

}
