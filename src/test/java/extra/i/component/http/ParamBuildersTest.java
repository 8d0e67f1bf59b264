/*
 * Sends real requests through HttpHelper to a MockWebServer and inspects what arrives: the method,
 * the content type and the body for the form, JSON and multipart Api variants, plus the NetWorkLog
 * that the logging path saves. setUp saves a user with id u7 and sign s7 through CDIHelper's
 * userManager, and those are the values the default params carry. tearDown stops the server and
 * clears H5Binder, so a binder value set in one test does not reach the next. The url helper
 * enqueues one success envelope with result "ok" before it returns the address, so each url() call
 * backs exactly one request.
 */
package extra.i.component.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import extra.i.common.http.IResult;
import extra.i.component.constants.ParamBuilders;
import extra.i.component.db.DaoMaster;
import extra.i.component.db.DaoMaster$DevOpenHelper;
import extra.i.component.db.entity.NetWorkLog;
import extra.i.component.helper.CDIHelper;
import extra.i.component.helper.DeviceHelper;
import extra.i.component.helper.HttpHelper;
import extra.i.component.log.LogSaverManager;
import extra.i.component.log.NetWorkLogSaver;
import extra.i.component.web.bean.H5Binder;
import extra.i.shiju.account.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Bodies the app sends: form, JSON and multipart, each with the default params (sign, uid, version,
 * apiVersion) and the Api's formatted default-param string.
 */
@RunWith(RobolectricTestRunner.class)
public class ParamBuildersTest {
    /**
     * A new server is started for each test. It answers requests in the order their responses were
     * enqueued.
     */
    MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // This saved user supplies the uid and sign checked in every default-param block below.
        User user = new User();
        user.setUserId("u7");
        user.setSign("s7");
        CDIHelper.getInstance().userManager.saveUser(user);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        H5Binder.clear();
    }

    /**
     * The response has to be enqueued before the request goes out. Otherwise the server has no
     * queued answer to give that request.
     */
    private String url(String path) {
        server.enqueue(new MockResponse().setBody("{\"ret\":{\"success\":true,\"code\":\"0\",\"resultDes\":\"\",\"result\":\"ok\"}}"));
        return server.url(path).toString();
    }

    @Test
    public void formBodyMergesDefaultsBodyAndFormattedParams() throws Exception {
        // ofParams takes a format string, and withParams fills its %s slots in order. So
        // phone=13800000000&type=login joins the form next to the body entries and the defaults.
        Api api = Api.ofParams(url("/user/info"), "phone=%s&type=%s", String.class);
        Map<String, Object> body = new HashMap<>();
        body.put("page", 2);
        IResult result = HttpHelper.executeRequest(api.withParams("13800000000", "login").setBody(body).build());
        assertTrue(result.isSuccess());
        assertEquals("ok", result.getData());

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertTrue(request.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        String form = request.getBody().readUtf8();
        // The expected pairs come from three sources: the saved user (sign, uid), the body map
        // (page), and the formatted params (phone, type), plus the app version.
        for (String pair : new String[]{"sign=s7", "uid=u7", "page=2", "phone=13800000000", "type=login",
                "version=" + DeviceHelper.getAppVersionName()}) {
            // Both the form and each pair are wrapped in &, so only whole pairs match. For
            // example, uid=u7 would not match inside uid=u77.
            assertTrue(form + " has " + pair, ("&" + form + "&").contains("&" + pair + "&"));
        }
    }

    @Test
    public void fieldsOfABeanBodyAreSentUpperCased() throws Exception {
        // An anonymous object serves as the body. Its field pageNo arrives as PAGENO=5, and the 3
        // passed to ofVersion arrives as apiVersion=3.
        HttpHelper.execute(Api.ofVersion(url("/bean"), String.class, 3), new Object() {
            String pageNo = "5";
        });
        String form = server.takeRequest().getBody().readUtf8();
        assertTrue(form, form.contains("PAGENO=5"));
        assertTrue(form, form.contains("apiVersion=3"));
    }

    @Test
    public void jsonBodyNestsDefaultsUnderAuthAndBinderUnderPayload() throws Exception {
        H5Binder.add("channelKey", "c1");
        Map<String, Object> body = new HashMap<>();
        body.put("amount", "100");
        // newRequestBuilder produces a JSON body. The defaults go under auth, the body map under
        // request, and the H5Binder entries under payload.
        HttpHelper.execute(Api.ofJson(url("/loan/apply"), String.class, 2, ParamBuilders.newRequestBuilder), body);
        RecordedRequest request = server.takeRequest();
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
        JSONObject json = JSON.parseObject(request.getBody().readUtf8());
        assertEquals("u7", json.getJSONObject("auth").getString("uid"));
        assertEquals(2, json.getJSONObject("auth").getIntValue("apiVersion"));
        assertEquals("100", json.getJSONObject("request").getString("amount"));
        assertEquals("c1", json.getJSONObject("payload").getString("channelKey"));
    }

    @Test
    public void multipartSendsBytesAsFiledataWithTheDefaults() throws Exception {
        Map<String, Object> body = new HashMap<>();
        // The byte array is sent as a part named Filedata. The string entry kind and the uid
        // default become ordinary named parts.
        body.put("image", new byte[]{1, 2, 3});
        body.put("kind", "id");
        HttpHelper.execute(Api.ofFile(url("/upload"), String.class), body);
        RecordedRequest request = server.takeRequest();
        assertTrue(request.getHeader("Content-Type").startsWith("multipart/form-data"));
        String multipart = request.getBody().readUtf8();
        assertTrue(multipart.contains("name=\"Filedata\""));
        assertTrue(multipart.contains("name=\"kind\""));
        assertTrue(multipart.contains("name=\"uid\""));
        assertTrue(multipart.contains("u7"));
    }

    @Test
    public void eachResponseIsSavedAsANetworkLog() throws Exception {
        // A helper opened with a null name gives an in-memory database, so the network log table
        // starts empty on every run.
        NetWorkLogSaver saver = new NetWorkLogSaver(new DaoMaster(new DaoMaster$DevOpenHelper(
                RuntimeEnvironment.getApplication(), null, null).getWritableDatabase()).createSession().getNetWorkLogDao());
        // Registering the saver with LogSaverManager is what routes HttpHelper's responses to it.
        LogSaverManager.getInstance().register(saver);
        String url = url("/msg/list");
        HttpHelper.execute(Api.ofType(url, String.class), null);

        List<NetWorkLog> logs = saver.getPage(0, 5).getList();
        // The log can land after execute returns, so the loop polls every 10 ms, for at most 5 s,
        // until the first page holds an entry.
        for (long end = System.currentTimeMillis() + 5000; logs.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            logs = saver.getPage(0, 5).getList();
        }
        assertEquals(1, logs.size());
        NetWorkLog log = logs.get(0);
        assertEquals(url, log.getUrl());
        assertEquals("POST", log.getMethod());
        assertEquals("200", log.getStatusCode());
        // params holds the sent form text, so the uid default appears there as uid=u7.
        assertTrue(log.getParams(), log.getParams().contains("uid=u7"));
        assertTrue(log.getResponse().contains("\"result\":\"ok\""));
        assertTrue(log.getEndTime() >= log.getStartTime());
    }
}
