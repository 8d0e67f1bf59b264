/*
 * Response abstraction that exposes only the body as a string.
 */
package extra.i.common.http;

public interface IResponse {

	public String getBody();
}
