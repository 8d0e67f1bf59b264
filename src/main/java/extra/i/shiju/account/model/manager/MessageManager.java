/*
 * Wraps the message-center requests. Each method builds a newParams() map, adds its fields and
 * returns the IResult from requestWithParams for one Apis endpoint. No state is kept between
 * calls.
 */
package extra.i.shiju.account.model.manager;

import extra.i.common.http.IResult;
import extra.i.component.base.BaseManager;
import extra.i.component.constants.Apis;
import extra.i.component.http.PagedList;
import extra.i.shiju.account.model.Message;

import java.util.Map;

public class MessageManager extends BaseManager {

    public IResult<String> getLatestVersion() {
        Map<String, Object> params = newParams();
        // The apiVersion is always "2"; the caller cannot choose it.
        params.put("apiVersion", "2");
        return super.requestWithParams(Apis.setMsgRead, params);
    }

    public IResult<PagedList<Message>> getMessageList(int start) {
        Map<String, Object> params = newParams();
        // The start value is sent as its decimal string (40 becomes "40"). The size is fixed at
        // "20" and the type at "android".
        params.put("start", start + "");
        params.put("size", "20");
        params.put("type", "android");
        return super.requestWithParams(Apis.newsList, params);
    }

    public IResult<String> deleteMessage(String messageId) {
        Map<String, Object> params = newParams();
        params.put("id", messageId);
        return super.requestWithParams(Apis.messageRead, params);
    }

    public IResult<Message> getMessageDetail(String id) {
        Map<String, Object> params = newParams();
        params.put("id", id);
        return super.requestWithParams(Apis.messageDetail, params);
    }
}
