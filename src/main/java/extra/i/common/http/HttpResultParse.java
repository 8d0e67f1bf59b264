/*
 * Turns a response body or a failure into an IResult.
 */
package extra.i.common.http;

import java.lang.reflect.Type;

public interface HttpResultParse {

	public IResult parseResult(String body, Type type);

	public IResult parseError(ICall call, Exception e);

}
