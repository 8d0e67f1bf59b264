/*
 * Extends e with a listener c whose b().a field is updated from response data. a_ copies any
 * non-empty "token" from the JSON onto c.b().a before the parent handles the JSON. a turns code
 * "999998" into a fixed timeout PayResult and passes "700312" and "700314" through to c as raw
 * JSON. All other codes go to e.
 */
package com.zenbevio.secure.f;

import android.content.Context;
import android.text.TextUtils;

import com.zenbevio.secure.model.PayResult;

import org.json.JSONObject;

public abstract class d extends e {

    public com.zenbevio.secure.model.d c = null;

    public d(Context context, com.zenbevio.secure.model.d listener, int cate) {
        super(context, cate);
        this.c = listener;
    }

    public d(Context context, com.zenbevio.secure.model.d listener, String cate) {
        super(context, cate);
        this.c = listener;
    }

    @Override
    protected void a_(JSONObject jsonObject) {
        if (jsonObject != null) {
            // A missing or empty token leaves the stored value unchanged, and super.a_ still runs.
            String token = jsonObject.optString("token", "");
            if (!TextUtils.isEmpty(token)) {
                if (c != null && c.b() != null) {
                    c.b().a = token;
                }
            }

        }
        super.a_(jsonObject);
    }

    @Override
    public void a(JSONObject result, String retCode, String retMsg) {

        // Reports ret_code 1002 with a "payment service timed out, please pay again" message, and
        // skips the parent's handling.
        if (retCode.equals("999998")) {
            if (c != null)
                c.a(new PayResult(
                        "{'ret_code':'1002','ret_msg':'支付服务超时，请重新支付'}"));
        }else if ("700312".equals(retCode)||"700314".equals(retCode)){
            if (c != null)
                c.a(new PayResult(result.toString()));

        }else {
            super.a(result, retCode, retMsg);
        }
    }
}
