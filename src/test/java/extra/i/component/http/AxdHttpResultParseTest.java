/*
 * Feeds hand-built response envelopes through AxdHttpResultParse and checks the IResult it
 * returns: the success flag, the code as message, resultDes as error message and the typed result
 * as data. Before each test the instance subscribes itself to the default EventBus, and after each
 * test it unsubscribes, so the events list gathers every ShowHomeEvent and NeedUpdateEvent the
 * parser posts during that test. Session codes and the forced-update code are checked by counting
 * and inspecting those gathered events. One test goes through HttpHelper.execute to a server that
 * has already been shut down.
 */
package extra.i.component.http;

import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;

import de.greenrobot.event.EventBus;

import extra.i.common.http.IResult;
import extra.i.component.event.NeedUpdateEvent;
import extra.i.component.event.ShowHomeEvent;
import extra.i.component.helper.HttpHelper;
import extra.i.component.helper.SPHelper;
import extra.i.shiju.common.model.AppUpdate;
import extra.i.shiju.common.model.manager.SysManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Envelope {"ret":{success,code,resultDes,result}} as the app parses it, and the codes that post
 * app-wide events.
 */
@RunWith(RobolectricTestRunner.class)
public class AxdHttpResultParseTest {

    /**
     * Filled by the onEvent methods. JUnit builds a new instance for each test method, so every
     * test starts with an empty list.
     */
    final List<Object> events = new ArrayList<>();

    /**
     * greenrobot EventBus 2.x finds subscriber methods by the name onEvent and by their parameter
     * type, so these two need no annotation but must keep this exact name and signature.
     */
    public void onEvent(ShowHomeEvent event) {
        events.add(event);
    }

    public void onEvent(NeedUpdateEvent event) {
        events.add(event);
    }

    @Before
    public void register() {
        // Pairs with unregister below. Without that pairing the default bus would keep instances
        // from earlier tests, and their lists would still receive events.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Places code and des inside quotes but inserts result raw, so callers pass JSON literals such
     * as "null", "[1,2]" or an object. Example: ret(false, "6005", "x", "null") gives
     * {"ret":{"success":false,"code":"6005","resultDes":"x","result":null}}.
     */
    static String ret(boolean success, String code, String des, String result) {
        return "{\"ret\":{\"success\":" + success + ",\"code\":\"" + code + "\",\"resultDes\":\"" + des
                + "\",\"result\":" + result + "}}";
    }

    /**
     * Target type for an object result. The parser fills the public fields name and count from the
     * matching keys.
     */
    public static class Item {
        public String name;
        public int count;
    }

    @Test
    public void envelopeIsParsedToTheApiType() {
        AxdHttpResultParse parse = new AxdHttpResultParse();
        IResult ok = parse.parseResult(ret(true, "0", "", "{\"name\":\"a\",\"count\":3}"), Item.class);
        assertTrue(ok.isSuccess());
        assertEquals("0", ok.getMessage());
        assertEquals("a", ((Item) ok.getData()).name);
        assertEquals(3, ((Item) ok.getData()).count);

        // When List is requested for an array result, the data comes back as the raw JSON text
        // "[1,2]" and not as a parsed list.
        IResult text = parse.parseResult(ret(true, "0", "", "[1,2]"), List.class);
        assertEquals("[1,2]", text.getData());

        // A failed envelope keeps its code as message and resultDes as error message. Code 6005
        // posts no event, which the still-empty events list confirms.
        IResult failed = parse.parseResult(ret(false, "6005", "密码错误", "null"), Item.class);
        assertFalse(failed.isSuccess());
        assertEquals("6005", failed.getMessage());
        assertEquals("密码错误", failed.getErrorMessage());
        assertTrue(events.isEmpty());
    }

    @Test
    public void emptyBodyMissingRetAndBadJsonAreLocalErrors() {
        AxdHttpResultParse parse = new AxdHttpResultParse();
        // Local failures reuse the code slot. An empty body gives -1, while a body that has no ret
        // key, or is not JSON at all, gives -2.
        IResult empty = parse.parseResult("", Item.class);
        assertFalse(empty.isSuccess());
        assertEquals("-1", empty.getMessage());
        assertEquals("-2", parse.parseResult("{\"code\":0}", Item.class).getMessage());
        assertEquals("-2", parse.parseResult("<html>", Item.class).getMessage());
    }

    @Test
    public void networkFailureIsCodeMinusOne() throws IOException {
        // The server is started and then shut down, so the URL points at a port where nothing
        // listens. The connection fails, and that network failure comes back as -1, the same code
        // as an empty body.
        MockWebServer server = new MockWebServer();
        server.start();
        String url = server.url("/user/info").toString();
        server.shutdown();
        IResult result = HttpHelper.execute(Api.ofType(url, Item.class), null);
        assertFalse(result.isSuccess());
        assertEquals("-1", result.getMessage());
    }

    @Test
    public void sessionCodesPostShowHomeEvent() {
        AxdHttpResultParse parse = new AxdHttpResultParse();
        // Each of these four codes posts one ShowHomeEvent whose tab is the resultDes text. The
        // later 6005 posts nothing, so exactly four events arrive, in posting order.
        for (String code : new String[]{"6127", "6128", "1102", "6006"}) {
            parse.parseResult(ret(false, code, "请重新登录" + code, "null"), Item.class);
        }
        parse.parseResult(ret(false, "6005", "x", "null"), Item.class);
        assertEquals(4, events.size());
        assertEquals("请重新登录6127", ((ShowHomeEvent) events.get(0)).tab);
        assertEquals("请重新登录6006", ((ShowHomeEvent) events.get(3)).tab);
    }

    @Test
    public void forcedUpdateCodeStoresTheUpdateAndPostsNeedUpdateEvent() {
        final AppUpdate update = new AppUpdate();
        update.setFlag("n");
        update.setUrl("http://127.0.0.1/app.apk");
        AxdHttpResultParse parse = new AxdHttpResultParse();
        // Replacing the parser's sysManager field lets the test decide what getAppUpdate returns,
        // with no network call.
        parse.sysManager = new SysManager() {
            @Override
            public IResult<AppUpdate> getAppUpdate() {
                return Result.success(update);
            }
        };
        // With code -1998 and flag n, the parser stores the update under app_update and posts a
        // NeedUpdateEvent carrying the same instance. The returned result still holds -1998 as
        // message.
        IResult result = parse.parseResult(ret(false, "-1998", "请升级", "null"), Item.class);
        assertEquals("-1998", result.getMessage());
        assertEquals(1, events.size());
        assertTrue(((NeedUpdateEvent) events.get(0)).appUpdate == update);
        assertEquals("n", SPHelper.getObject("app_update", AppUpdate.class).getFlag());

        // flag "y": nothing stored or posted
        SPHelper.remove("app_update");
        // With flag y the event count stays at 1, and the app_update entry removed above stays
        // absent.
        update.setFlag("y");
        parse.parseResult(ret(false, "-1998", "请升级", "null"), Item.class);
        assertEquals(1, events.size());
        assertNull(SPHelper.getObject("app_update", AppUpdate.class));
    }
}
