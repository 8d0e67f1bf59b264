/*
 * Sends subject requests and returns their untyped IResult from whichever endpoint each method
 * names. loadSubjects pages by a text start index, and the two id methods put the id under
 * "subjectid".
 */
package extra.i.shiju.home.model.manager;

import extra.i.common.http.IResult;
import extra.i.component.base.BaseManager;
import extra.i.component.constants.Apis;
import extra.i.component.http.PagedList;
import extra.i.shiju.home.model.Subject;

import java.util.HashMap;
import java.util.Map;

public class PromotionManager extends BaseManager {
    public IResult<PagedList<Subject>> loadSubjects(int pageIndex) {
        Map<String, Object> params = new HashMap<>();
        // Sent as text, so page 3 becomes "3".
        params.put("start", pageIndex + "");
        return requestWithParams(Apis.discoverList, params);
    }

    public IResult<Object> getSubject(String id) {
        Map<String, Object> params = newParams();
        params.put("subjectid", id);
        return requestWithParams(Apis.addPraise, params);
    }

    public IResult<Object> getSubjectItems(String id) {
        Map<String, Object> params = newParams();
        params.put("subjectid", id);
        return requestWithParams(Apis.redPraise, params);
    }
}
