/*
 * Records each finished HTTP call as a NetWorkLog and passes it to the LogSaverManager. onRequest
 * stores a start time and onResponse a response time in fields of this instance; onResponse then
 * captures the rebuilt parameters and query string, adds OkHttp request and response details
 * through fillLog when the response wraps an OkHttp Response, and stores the body text.
 */
package extra.i.component.http;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import extra.i.common.http.ICall;
import extra.i.common.http.IRequestListener;
import extra.i.common.http.IResponse;
import extra.i.common.http.impl.okhttp2.OkHttpResponse;
import extra.i.component.db.entity.NetWorkLog;
import extra.i.component.log.LogSaverManager;

import java.util.Date;

public class OkhttpRequestListener implements IRequestListener {

    private LogSaverManager logSaver;

    public OkhttpRequestListener(LogSaverManager logSaver) {
        this.logSaver = logSaver;
    }

    /**
     * Both times belong to the listener, not the call, so a log's start time is that of the most
     * recent onRequest on this instance.
     */
    private long responseTime;
    private long requestStartTime;

    @Override
    public void onRequest(ICall call) {
        requestStartTime = System.currentTimeMillis();
    }

    @Override
    public void onResponse(ICall call, IResponse response) {
        this.responseTime = System.currentTimeMillis();
        NetWorkLog networkLog = new NetWorkLog();
        // getParams builds the parameter map again, so sign and binder values are those read at
        // response time.
        networkLog.setParams(call.getRequest().getParams().toString() + "<br>defaultParams=" + call.getRequest().getQueryString());
        networkLog.setTime(new Date());
        // Other response types leave url, method, headers and times unset in the log.
        if(response instanceof OkHttpResponse){
            Response response1 = ((OkHttpResponse) response).getResponse();
            if (response1 != null) {
                fillLog(response1, networkLog);
            }
        }
        networkLog.setResponse(response != null ? response.getBody() : null);
        logSaver.post(networkLog);
    }

    private void fillLog(Response httpResponse, NetWorkLog networkLog) {
        Request request = httpResponse.request();
        networkLog.setUrl(request.urlString());
        networkLog.setMethod(request.method());
        networkLog.setUserAgent(request.headers().get("User-Agent"));
        networkLog.setRequestContentType(request.headers().get("Content-Type"));

        Headers headers = httpResponse.headers();
        // The numeric status is stored as text, e.g. 200 becomes "200"; all Set-Cookie values are
        // kept as one list string such as "[a=1, b=2]".
        networkLog.setStatusCode(String.format("%s", httpResponse.code()));
        networkLog.setCookie(headers.values("Set-Cookie").toString());
        networkLog.setContentType(headers.get("Content-Type"));
        networkLog.setServer(headers.get("Server"));
        networkLog.setResponseDate(headers.get("Date"));
        networkLog.setP3p(headers.get("P3P"));
        networkLog.setExpires(headers.get("Expires"));
        networkLog.setXFrameOptions(headers.get("X-Frame-Options"));
        networkLog.setTransferEncoding(headers.get("Transfer-Encoding"));
        networkLog.setConnection(headers.get("Connection"));
        networkLog.setProtocol(headers.get("OkHttp-Selected-ProtocolBean"));
        networkLog.setStartTime(requestStartTime);
        networkLog.setEndTime(responseTime);
    }
}
