/*
 * Tests OkhttpScheduler end to end against a local MockWebServer. Each case builds a POST through
 * request, runs it with execute, and then checks both the recorded request and the parsed result.
 * Parse turns bodies into Result envelopes and thrown call failures into error results, so
 * assertions can see what was sent and what came back. The listener installed in setUp appends to
 * events, which tracks the order of onRequest and onResponse callbacks.
 */
package extra.i.common.http.impl.okhttp2;

import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import extra.i.common.helper.InitHelper;
import extra.i.common.helper.JsonHelper;
import extra.i.common.http.HttpResultParse;
import extra.i.common.http.IApi;
import extra.i.common.http.ICall;
import extra.i.common.http.IRequest;
import extra.i.common.http.IRequestListener;
import extra.i.common.http.IResponse;
import extra.i.common.http.IResult;
import extra.i.common.http.ParamType;
import extra.i.common.http.RequestMethod;
import extra.i.common.parse.impl.FastJsonParse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OkhttpSchedulerTest {

    /** Envelope of the test server: {"ok":true,"data":…}; an unparsable body or a failed call is an error result. */
    static class Result implements IResult<Object> {
        final boolean ok;
        final Object data;
        /**
         * Holds the text Parse builds, or null on success. Both getMessage and getErrorMessage
         * return it.
         */
        final String error;

        Result(boolean ok, Object data, String error) {
            this.ok = ok;
            this.data = data;
            this.error = error;
        }

        @Override public Object getData() { return data; }
        @Override public String getMessage() { return error; }
        @Override public boolean isSuccess() { return ok; }
        @Override public String getErrorMessage() { return error; }
    }

    /**
     * The result parser given to the scheduler: parseResult handles a body the server returned,
     * and parseError handles a call that threw.
     */
    static class Parse implements HttpResultParse {
        @Override
        public IResult parseResult(String body, Type type) {
            try {
                // setUp calls InitHelper.initJson before any request, so the JSON helper is set up
                // by the time a body arrives here.
                JSONObject o = JsonHelper.fromJson(body, JSONObject.class);
                // data is converted to the API's result type, which request sets to Map.class. So
                // {"n":1} comes back as a Map whose "n" is 1.
                return new Result(o.getBooleanValue("ok"), o.getObject("data", type), null);
            } catch (RuntimeException e) {
                return new Result(false, null, "parse: " + e.getClass().getSimpleName());
            }
        }

        @Override
        public IResult parseError(ICall call, Exception e) {
            // The "call: " prefix keeps transport failures apart from parse failures, for example
            // "call: ConnectException" for a refused port.
            return new Result(false, null, "call: " + e.getClass().getSimpleName());
        }
    }

    /**
     * Builds a minimal IRequest: always POST, result type Map, no timeout override and no headers,
     * with the param type and params chosen by the caller.
     */
    static IRequest request(final String url, final ParamType type, final Map<String, Object> params) {
        final IApi api = new IApi() {
            @Override public String getUrl() { return url; }
            @Override public RequestMethod getMethod() { return RequestMethod.Post; }
            @Override public Type getResultType() { return Map.class; }
            @Override public ParamType getParamType() { return type; }
            @Override public Integer getTimeout() { return null; }
        };
        return new IRequest() {
            @Override public Map<String, Object> getParams() { return params; }
            @Override public IApi getApi() { return api; }
            // This fixed query string is merged into every body. The form test expects it after
            // the params, and the JSON test expects uid there as the string "7".
            @Override public String getQueryString() { return "uid=7&version=2"; }
            @Override public Map<String, String> getHeaders() { return null; }
        };
    }

    private final MockWebServer server = new MockWebServer();
    private final List<String> events = new ArrayList<>();
    private OkhttpScheduler scheduler;

    @Before
    public void setUp() throws Exception {
        InitHelper.initJson(new FastJsonParse());
        // Binding to loopback with port 0 lets the OS pick a free port; tearDown shuts the server
        // down after each test.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        scheduler = new OkhttpScheduler(new Parse());
        scheduler.setListener(new IRequestListener() {
            @Override public void onRequest(ICall call) { events.add("request"); }
            @Override public void onResponse(ICall call, IResponse response) {
                // A null response is recorded as "no response", which the refused-connection test
                // checks as the last event.
                events.add(response == null ? "no response" : "response " + response.getBody());
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private IResult send(ParamType type, Map<String, Object> params) {
        // Always targets the mock server's /api path and passes "page" and "task" as the extra
        // execute arguments.
        return scheduler.execute(scheduler.createCall(request(server.getUrl("/api").toString(), type, params)), "page", "task");
    }

    /**
     * Pairs alternating key and value arguments. LinkedHashMap keeps insertion order so the form
     * body can be compared exactly. An odd count indexes past the end of kv.
     */
    private static Map<String, Object> params(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    @Test
    public void formJsonAndMultipartArePostedAndParsed() throws Exception {
        // Three queued answers serve the three sends in order, so n values 1, 2 and 3 show which
        // response each result came from.
        server.enqueue(new MockResponse().setBody("{\"ok\":true,\"data\":{\"n\":1}}"));
        server.enqueue(new MockResponse().setBody("{\"ok\":true,\"data\":{\"n\":2}}"));
        server.enqueue(new MockResponse().setBody("{\"ok\":true,\"data\":{\"n\":3}}"));
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write("PNGDATA".getBytes("UTF-8"));
        }

        // The null value is sent as an empty field, and the space is encoded as %20 rather than +,
        // as the expected body shows.
        IResult form = send(ParamType.normal, params("name", "Li Lei", "empty", null));
        RecordedRequest r1 = server.takeRequest();
        assertEquals("POST", r1.getMethod());
        assertTrue(r1.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        assertEquals("name=Li%20Lei&empty=&uid=7&version=2", r1.getUtf8Body());
        assertTrue(form.isSuccess());
        assertEquals(1, ((Map) form.getData()).get("n"));

        IResult json = send(ParamType.json, params("id", 5));
        RecordedRequest r2 = server.takeRequest();
        assertTrue(r2.getHeader("Content-Type").startsWith("application/json"));
        // In JSON mode the query values are merged into the JSON object as well; uid arrives as
        // the string "7" because it comes from query text.
        JSONObject sent = JsonHelper.fromJson(r2.getUtf8Body(), JSONObject.class);
        assertEquals(5, sent.getIntValue("id"));
        assertEquals("7", sent.getString("uid"));
        assertEquals(2, ((Map) json.getData()).get("n"));

        // The File and the byte array each become a part named Filedata. The file part keeps its
        // own filename and type image/png, while the bytes part gets filename Filedata.
        IResult multipart = send(ParamType.file, params("file", photo, "bytes", new byte[]{1, 2}, "title", "t1"));
        RecordedRequest r3 = server.takeRequest();
        String body = r3.getUtf8Body();
        assertTrue(r3.getHeader("Content-Type").startsWith("multipart/form-data"));
        assertTrue(body.contains("name=\"Filedata\"; filename=\"" + photo.getName() + "\""));
        assertTrue(body.contains("Content-Type: image/png"));
        assertTrue(body.contains("PNGDATA"));
        assertTrue(body.contains("name=\"Filedata\"; filename=\"Filedata\""));
        assertTrue(body.contains("name=\"title\""));
        assertTrue(body.contains("name=\"uid\""));
        assertEquals(3, ((Map) multipart.getData()).get("n"));

        assertEquals("request", events.get(0));
        assertEquals("response {\"ok\":true,\"data\":{\"n\":1}}", events.get(1));
        // Six events mean one request and one response for each of the three calls.
        assertEquals(6, events.size());
        photo.delete();
    }

    @Test
    public void refusedConnectionAndUnparsableBodyAreErrors() throws Exception {
        server.enqueue(new MockResponse().setBody("<html>502 Bad Gateway</html>"));
        // An HTML body makes the JSON parse throw, so this result comes from Parse's catch branch,
        // not from parseError.
        IResult unparsable = send(ParamType.normal, params("a", 1));
        assertFalse(unparsable.isSuccess());
        assertEquals("parse: JSONException", unparsable.getErrorMessage());

        int closedPort;
        // Opening and closing a ServerSocket on port 0 gets a free loopback port and then releases
        // it, so nothing listens there and the connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        IResult refused = scheduler.execute(scheduler.createCall(
                request("http://127.0.0.1:" + closedPort + "/api", ParamType.normal, params("a", 1))), "page", "task");
        // The refused call goes through parseError, so data is null, and the listener still
        // receives onResponse with a null response.
        assertFalse(refused.isSuccess());
        assertEquals("call: ConnectException", refused.getErrorMessage());
        assertNull(refused.getData());
        assertEquals("no response", events.get(events.size() - 1));
    }
}
