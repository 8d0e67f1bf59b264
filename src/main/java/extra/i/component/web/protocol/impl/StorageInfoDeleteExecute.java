/*
 * Deletes saved keys named by the parameter map, or all of them when none are given.
 */
package extra.i.component.web.protocol.impl;

import extra.i.component.web.WebInterface;
import extra.i.component.web.bean.H5Binder;
import extra.i.component.web.bean.WebResult;
import extra.i.component.web.protocol.BaseProtocolInstance;

import java.util.Map;

/**
 * 功能：h5删除保存的键，不带参数时全部删除
 */
public class StorageInfoDeleteExecute extends BaseProtocolInstance<Map<String, String>> {

    @Override
    public WebResult execute(WebInterface webInterface, Map<String, String> info) {
        // A null or empty map clears everything.
        if (info == null || info.isEmpty()) {
            H5Binder.clear();
        } else {
            // Only the keys are used; the map's values are ignored.
            for (String key : info.keySet()) {
                H5Binder.delete(key);
            }
        }
        return null;
    }
}
