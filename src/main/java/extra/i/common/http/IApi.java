/*
 * Describes one endpoint: URL, method, parameter encoding, timeout and the type its results parse
 * into.
 */
package extra.i.common.http;

import java.lang.reflect.Type;

public interface IApi {

	public String getUrl();

	public RequestMethod getMethod();

	// 返回类型类型
	public Type getResultType();

	public ParamType getParamType();
	
	public Integer getTimeout();

}
