package extra.i.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

/**
 * JSON 缩进显示。
 */
public class JsonFormat {

    /**
     * Keeps the key order; text that is not JSON (an HTML error page) is returned as it is.
     */
    public static String formatJson(String json) {
        try {
            // The second argument true turns on fastjson's indented output.
            return JSON.toJSONString(JSON.parse(json, Feature.OrderedField), true);
        } catch (Exception e) {
            return json;
        }
    }
}
