/*
 * A cancelable request whose execute blocks, and which exposes the request it was built from.
 */
package extra.i.common.http;

import extra.i.common.thread.task.ICancelable;

import java.io.IOException;

/**
 * 
 * 注意：execute和cancel不要再主线程中执行
 * 
 */
public interface ICall extends ICancelable {

	/**
	 * 
	 * 执行请求，请求是阻塞式的
	 */
	public IResponse execute() throws IOException;

	public IRequest getRequest();

}
