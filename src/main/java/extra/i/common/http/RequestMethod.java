/*
 * HTTP verb an IApi declares for its requests.
 */
package extra.i.common.http;

/** 
* 请求方式
*/
public enum RequestMethod {
Get,Post,Put,Delete
}
