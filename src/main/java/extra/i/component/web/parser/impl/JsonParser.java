/*
 * Parses the parameter string as JSON straight into the requested type by passing it to
 * JsonHelper.fromJson.
 */
package extra.i.component.web.parser.impl;

import extra.i.common.helper.JsonHelper;
import extra.i.component.web.parser.IParamPaser;

import java.lang.reflect.Type;

public class JsonParser implements IParamPaser {
    @Override
    public <T> T parse(Type paramType, String protocolParams) {
        return JsonHelper.fromJson(protocolParams, paramType);
    }
}
