/*
 * Core handler contract: run with the page's web interface and the parsed parameters, returning a
 * WebResult.
 */
package extra.i.component.web.protocol;

import extra.i.component.web.WebInterface;
import extra.i.component.web.bean.WebResult;

public interface IWebProtocol<P> {
    WebResult execute(WebInterface webInterface, P p);
}
