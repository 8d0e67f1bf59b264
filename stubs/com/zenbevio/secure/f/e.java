// Stand-in for the secure-pay SDK's server-answer handler base (obfuscated name com.zenbevio.secure.f.e). No pay
// server is reachable here, so nothing ever answers "paid" on its own; an answer only arrives when a test's own
// call hands one to a_(..), which passes its ret_code and ret_msg on to a(..).
package com.zenbevio.secure.f;

import android.content.Context;

import org.json.JSONObject;

public abstract class e {
    protected final Context context;
    protected final String cate;

    public e(Context context, int cate) {
        this(context, String.valueOf(cate));
    }

    public e(Context context, String cate) {
        this.context = context;
        this.cate = cate;
    }

    protected void a_(JSONObject jsonObject) {
        if (jsonObject != null) {
            a(jsonObject, jsonObject.optString("ret_code", ""), jsonObject.optString("ret_msg", ""));
        }
    }

    /** Base handling of an answer the subclass does not take itself: nothing to do without a pay server. */
    public void a(JSONObject result, String retCode, String retMsg) {
    }
}
