/*
 * Contract for turning a raw protocol parameter string into an object of the requested type.
 */
package extra.i.component.web.parser;

import java.lang.reflect.Type;

public interface IParamPaser {
    <T> T parse(final Type paramType, final String protocolParams);
}
