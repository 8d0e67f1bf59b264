/*
 * Saves every entry of the given map through H5Binder and returns no result.
 */
package extra.i.component.web.protocol.impl;

import extra.i.component.web.WebInterface;
import extra.i.component.web.bean.H5Binder;
import extra.i.component.web.bean.WebResult;
import extra.i.component.web.protocol.BaseProtocolInstance;

import java.util.Map;

/**
 * 功能：h5保存键值，之后随请求默认参数发出
 */
public class StorageInfoSetExecute extends BaseProtocolInstance<Map<String, String>> {

    @Override
    public WebResult execute(WebInterface webInterface, Map<String, String> info) {
        H5Binder.addAll(info);
        return null;
    }
}
