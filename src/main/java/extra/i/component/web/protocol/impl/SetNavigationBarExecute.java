/*
 * Handler that sets the activity title from the "title" entry of the page's parameters.
 */
package extra.i.component.web.protocol.impl;

import android.text.TextUtils;

import extra.i.component.web.WebInterface;
import extra.i.component.web.bean.WebResult;
import extra.i.component.web.protocol.BaseProtocolInstance;

import java.util.Map;

/**
 * 功能：h5设置导航栏标题
 */
public class SetNavigationBarExecute extends BaseProtocolInstance<Map<String, String>> {

    @Override
    public WebResult execute(WebInterface webInterface, Map<String, String> bar) {
        // A null map or an empty title leaves the current title unchanged.
        if (bar != null && !TextUtils.isEmpty(bar.get("title"))) {
            webInterface.getActivity3().setTitle(bar.get("title"));
        }
        // Returns no result object.
        return null;
    }
}
