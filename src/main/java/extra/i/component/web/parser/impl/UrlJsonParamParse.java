/*
 * Turns a query-style string such as a=1&b=x%20y into an object of the requested type. It first
 * collects the decoded pairs into a map, then serializes that map to JSON, and finally parses the
 * JSON into the target type.
 */
package extra.i.component.web.parser.impl;

import android.text.TextUtils;

import extra.i.common.helper.JsonHelper;
import extra.i.component.constants.Logs;
import extra.i.component.web.parser.IParamPaser;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class UrlJsonParamParse implements IParamPaser {

    private static UrlJsonParamParse instance;

    private UrlJsonParamParse() {

    }

    /**
     * Builds a new instance on every call and overwrites the static field, so no two callers share
     * one object.
     */
    public static UrlJsonParamParse getInstance() {
        instance = new UrlJsonParamParse();
        return instance;
    }

    @Override
    public <T> T parse(Type paramType, String protocolParams) {
        // Null or empty input yields null rather than an empty object.
        if (TextUtils.isEmpty(protocolParams)) {
            return null;
        } else {
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            String[] paramPairs = protocolParams.split("&");
            if (paramPairs != null) {
                for (String param : paramPairs) {
                    // Splitting on = means a=b=c keeps only b as its value. A pair with no value,
                    // such as a=, yields one part and is dropped.
                    String[] kv = param.split("=");
                    if (kv.length >= 2) {
                        String key = kv[0];
                        String value = kv[1];
                        // If decoding fails, the undecoded value is stored instead.
                        try {
                            value = URLDecoder.decode(value, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            Logs.h5Scheduler.error(e);
                        }
                        // A repeated key keeps its last value.
                        paramsMap.put(key,value);
                    }
                }
            }
            String paramss = JsonHelper.toJson(paramsMap);
            Logs.h5Scheduler.debug("params= %s",paramss);
            // Every value is a string, so for example a=1 becomes {"a":"1"} before it is parsed
            // into the target type.
            return JsonHelper.fromJson(paramss,paramType);
        }
    }
}
