// Stand-in for the secure-pay SDK's com.zenbevio.secure.model.PayResult (a pay answer: ret_code and ret_msg
// read from its JSON).
package com.zenbevio.secure.model;

import org.json.JSONException;
import org.json.JSONObject;

public class PayResult {
    public final String raw;
    public final String retCode;
    public final String retMsg;

    public PayResult(String json) {
        raw = json;
        JSONObject obj;
        try {
            obj = new JSONObject(json);
        } catch (JSONException e) {
            obj = new JSONObject();
        }
        retCode = obj.optString("ret_code", "");
        retMsg = obj.optString("ret_msg", "");
    }
}
