/*
 * Replies with all saved values as a JSON string; the parameter is ignored.
 */
package extra.i.component.web.protocol.impl;

import extra.i.component.web.WebInterface;
import extra.i.component.web.bean.H5Binder;
import extra.i.component.web.bean.WebResult;
import extra.i.component.web.protocol.BaseProtocolInstance;

/**
 * 功能：h5读取保存的键值（json）
 */
public class StorageInfoGetExecute extends BaseProtocolInstance {

    @Override
    public WebResult execute(WebInterface webInterface, Object o) {
        respond(webInterface, H5Binder.toJsonString());
        return null;
    }
}
