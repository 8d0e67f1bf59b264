/*
 * Parsed outcome: typed data, messages and a success flag.
 */
package extra.i.common.http;

public interface IResult<T> {

	public T getData();

	public String getMessage();

	public boolean isSuccess();

	public String getErrorMessage();
}
