/*
 * Strategy that merges the common request parameters with a call's body into the sent map.
 */
package extra.i.component.http;

import java.util.Map;

public interface IParamBuilder {
    Map<String, Object> build(Map<String, Object> defaultParams, Object body);


}
