/*
 * Deprecated handler whose execute does nothing and returns null, so the page gets no response.
 */
package extra.i.component.web.protocol.impl;

import extra.i.component.web.WebInterface;
import extra.i.component.web.bean.WebResult;
import extra.i.component.web.protocol.BaseProtocolInstance;

/**
 * @功能:h5完善用户基本信息
 */
@Deprecated
public class AddBasicInfoExecute extends BaseProtocolInstance {


    @Override
    public WebResult execute(WebInterface webInterface, Object p) {
        return null;
    }
}
