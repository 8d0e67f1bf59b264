package com.zenbevio.secure.f;

import com.zenbevio.secure.model.PayOrder;
import com.zenbevio.secure.model.PayResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The secure-pay answer hook keeps the token the server hands back, turns a timeout (999998)
 * into a 1002 "pay again" answer, passes 700312/700314 on raw, and reports nothing else itself.
 */
@RunWith(RobolectricTestRunner.class)
public class dTest {

    @Test
    public void answersAreTurnedIntoPayResults() throws Exception {
        final PayOrder order = new PayOrder();
        final List<PayResult> results = new ArrayList<>();
        // The anonymous callback records each reported result and hands out the one shared order,
        // so the asserts can read both.
        d hook = new d(RuntimeEnvironment.getApplication(), new com.zenbevio.secure.model.d() {
            @Override public void a(PayResult result) { results.add(result); }
            @Override public PayOrder b() { return order; }
        }, 1) { };

        hook.a_(new JSONObject("{\"token\":\"t-1\",\"ret_code\":\"999998\",\"ret_msg\":\"timeout\"}"));
        assertEquals("t-1", order.a);
        assertEquals("1002", results.get(0).retCode);
        assertEquals("支付服务超时，请重新支付", results.get(0).retMsg);

        // This answer carries no token; the test expects the token from the first answer to stay
        // on the order.
        JSONObject locked = new JSONObject("{\"ret_code\":\"700314\",\"ret_msg\":\"locked\",\"x\":1}");
        hook.a_(locked);
        assertEquals("t-1", order.a);
        assertEquals("700314", results.get(1).retCode);
        // raw must be the whole answer text, including fields such as x that are never read.
        assertEquals(locked.toString(), results.get(1).raw);

        // a paid answer is left to the SDK's own handling: the hook does not report it
        hook.a_(new JSONObject("{\"ret_code\":\"0000\",\"ret_msg\":\"交易成功\"}"));
        assertEquals(2, results.size());
    }
}
