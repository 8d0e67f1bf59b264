/*
 * Turns an IRequest into an OkHttp request and runs it. createCall builds the URL and body from
 * the api's method and parameter type, and merges the request's raw query string in as default
 * parameters. It then logs the request with File and byte values summarized, applies the headers,
 * and wraps the result in a ready OkHttpCall. performCall executes a call, times it and logs the
 * body; OkHttpResponse caches that body, so HttpScheduler's later parse reads the same text.
 */
package extra.i.common.http.impl.okhttp2;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import extra.i.common.helper.JsonHelper;
import extra.i.common.helper.LogHelper;
import extra.i.common.http.HttpResultParse;
import extra.i.common.http.HttpScheduler;
import extra.i.common.http.IApi;
import extra.i.common.http.ICall;
import extra.i.common.http.IRequest;
import extra.i.common.http.IResponse;
import extra.i.common.http.ParamType;
import extra.i.common.http.RequestMethod;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class OkhttpScheduler extends HttpScheduler {

    /**
     * Client shared by every call this scheduler creates.
     */
    private OkHttpClient client;

    public void setClient(OkHttpClient client) {
        this.client = client;
    }

    /**
     * If setClient was never called, a default OkHttpClient is created here with a warning and
     * reused until setClient replaces it.
     */
    public OkHttpClient getClient() {
        if (client == null) {
            LogHelper.getNetworkLogger().warn("please init client");
            client = new OkHttpClient();
        }
        return client;
    }

    public OkhttpScheduler(HttpResultParse parser) {
        super(parser);
    }

    @Override
    public ICall createCall(IRequest request) {

        Map<String, Object> map = request.getParams();
        IApi api = request.getApi();

        RequestMethod method = api.getMethod();

        Request.Builder requestBuilder = new Request.Builder();
        // Starts from the api URL; only the Get branch appends to it, and the Post branches leave
        // it unchanged.
        StringBuilder urlBuilder = new StringBuilder(api.getUrl());

        // Only Get and Post have cases; for Put and Delete no parameters or body are added here
        // and no method is set on the builder.
        switch (method) {

            case Get:
                // 合参数
                String queryString = request.getQueryString();
                // The raw query string goes first and is not encoded; a '?' already in the api URL
                // switches the separator to '&'.
                if (queryString != null && queryString.length() > 0) {
                    urlBuilder.append(urlBuilder.indexOf("?") < 0 ? '?' : '&')
                            .append(queryString);
                }

                // Each parameter is URL-encoded as UTF-8, and a null value becomes an empty
                // string. Example: URL "/user", query string "v=1" and params {name: "a b"} give
                // "/user?v=1&name=a+b".
                for (Map.Entry<String, Object> en : map.entrySet()) {
                    urlBuilder.append(urlBuilder.indexOf("?") < 0 ? '?' : '&');
                    Object v = en.getValue();
                    urlBuilder.append(encodeParam(en.getKey())).append('=')
                            .append(encodeParam(v == null ? "" : v.toString()));
                }
                requestBuilder.get();
                break;
            case Post:
                // For POST, the api's ParamType chooses the body encoding.
                ParamType type = api.getParamType();
                switch (type) {
                    case normal:
                        FormEncodingBuilder formBuilder = new FormEncodingBuilder();// 参数表单
                        // Map entries become form fields, with null values sent as empty strings.
                        if (map != null)
                            for (Map.Entry<String, Object> en : map.entrySet()) {
                                Object v = en.getValue();
                                formBuilder.add(en.getKey(), v == null ? ""
                                        : v.toString());
                            }
                        // 合并默认参数
                        String defaultParams = request.getQueryString();
                        // Default parameters are split on '&' and '=', and only exact two-piece
                        // pairs are added. Example: "a=1&b&c=2=3&d=" adds only a=1, since "b" and
                        // "d=" split into one piece and "c=2=3" into three.
                        if (defaultParams != null) {
                            String[] splitParams = defaultParams.split("&");
                            for (String sp : splitParams) {
                                String[] aLine = sp.split("=");
                                if (aLine.length == 2) {
                                    formBuilder.add(aLine[0], aLine[1]);
                                }
                            }
                        }
                        requestBuilder.post(formBuilder.build());
                        break;
                    case file:
                        MultipartBuilder multipartBuilder = new MultipartBuilder()
                                .type(MultipartBuilder.FORM);
                        if (map != null)
                            for (Map.Entry<String, Object> en : map.entrySet()) {
                                Object value = en.getValue();
                                // Each File is sent under the fixed part name Filedata with its
                                // own file name and an image/png type, whatever its map key is.
                                if (value instanceof File) {// 上传文件
                                    File file = (File) value;
                                    MediaType mediaType = MediaType
                                            .parse("image/png");
                                    multipartBuilder.addFormDataPart("Filedata",
                                            file.getName(),
                                            RequestBody.create(mediaType,
                                                    (File) value));
                                } else if (value instanceof byte[]) {// 自定义上传流
                                    // A byte array is also sent as part Filedata, with file name
                                    // Filedata and an octet-stream type.
                                    byte[] valueBytes = (byte[]) value;
                                    MediaType mediaType = MediaType
                                            .parse("application/octet-stream; charset=utf-8");
                                    multipartBuilder.addFormDataPart("Filedata",
                                            "Filedata",
                                            RequestBody.create(mediaType,
                                                    valueBytes));
                                } else {// 上传普通字符和键值
                                    // Any other value becomes a plain text part under its own key,
                                    // with null sent as an empty string.
                                    multipartBuilder
                                            .addFormDataPart(en.getKey(),
                                                    value == null ? ""
                                                            : value.toString());
                                }
                            }
                        // 合并默认参数
                        String defaultParams2 = request.getQueryString();
                        // Same key=value filtering as the form branch; the pairs are added as text
                        // parts.
                        if (defaultParams2 != null) {
                            String[] splitParams = defaultParams2.split("&");
                            for (String sp : splitParams) {
                                String[] aLine = sp.split("=");
                                if (aLine.length == 2) {
                                    multipartBuilder.addFormDataPart(aLine[0], aLine[1]);
                                }
                            }
                        }
                        requestBuilder.post(multipartBuilder.build());
                        break;
                    case json:
                        // A null map is replaced so the defaults can still be merged and
                        // serialized; the reassignment also means the request log below shows the
                        // merged map.
                        if (map == null) {
                            map = new HashMap<String, Object>();
                        }
                        // 合并默认参数
                        String defaultParams3 = request.getQueryString();
                        if (defaultParams3 != null) {
                            String[] splitParams = defaultParams3.split("&");
                            for (String sp : splitParams) {
                                String[] aLine = sp.split("=");
                                if (aLine.length == 2) {
                                    // Default values stay strings and overwrite a parameter with
                                    // the same key in the map obtained from the request.
                                    map.put(aLine[0], aLine[1]);
                                }
                            }
                        }
                        // Serialized by the parser installed through JsonHelper and sent with the
                        // JSON media type declared at the end of the class.
                        String json = JsonHelper.toJson(map);
                        RequestBody postBody = RequestBody.create(jsonType, json);
                        requestBuilder.post(postBody);
                        break;
                }
                break;
        }

        String parmStr = "";
        // The log uses the map as it is, except for file uploads, where toLogParams replaces File
        // and byte values with summaries.
        if (ParamType.file != api.getParamType()) {// 日志打印byte转string
            parmStr = JsonHelper.toJson(map);
        } else {
            Map<String, Object> logMap = toLogParams(map);
            parmStr = JsonHelper.toJson(logMap);
        }
        String defaultParams = request.getQueryString();
        LogHelper.getNetworkLogger().debug(
                "request url=%s\nparms=%s\n%s\ndefaultParams=%s",
                api.getUrl(),
                parmStr,
                request.getHeaders(), defaultParams);
        Map<String, String> headers = request.getHeaders();

        if (headers != null) {
            // Headers.of turns the map into the builder's header set, replacing any headers set on
            // it before.
            requestBuilder.headers(Headers.of(headers));
        }

        // newCall only prepares the call; nothing is sent until OkHttpCall.execute, which is
        // allowed because the OkHttpCall constructor marks the call ready.
        Request okRequest = requestBuilder.url(urlBuilder.toString()).build();
        Call call = getClient().newCall(okRequest);
        return new OkHttpCall(request, call);
    }

    /**
     * UTF-8 is a charset every JVM must support, so the checked exception is rethrown unchecked.
     */
    private static String encodeParam(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 转换日志参数，byte转string
     */
    private Map<String, Object> toLogParams(Map<String, Object> map) {
        // Builds a new map, so the real parameters keep their File and byte values. A File becomes
        // "path=<path>,size=<bytes>", a 3-byte array becomes "byte legth=3", and other values are
        // copied unchanged.
        Map<String, Object> logMap = new HashMap<String, Object>();
        for (Map.Entry<String, Object> en : map.entrySet()) {
            Object value = en.getValue();
            if (value instanceof File) {
                File file = (File) en.getValue();
                StringBuilder logValue = new StringBuilder();
                logValue.append("path=").append(file.getPath()).append(",size=")
                        .append(file.length());
                value = logValue.toString();
            } else if (value instanceof byte[]) {
                byte[] values = (byte[]) en.getValue();
                StringBuilder logValue = new StringBuilder();
                logValue.append("byte legth=").append(values.length);
                value = logValue.toString();
            }
            logMap.put(en.getKey(), value);
        }
        return logMap;
    }

    @Override
    protected IResponse performCall(ICall call) throws IOException {
        // Log
        long st = System.currentTimeMillis();
        IResponse rs = call.execute();
        // Wall-clock milliseconds spent in the blocking execute.
        long deu = System.currentTimeMillis() - st;
        // Logs the result type, the URL directly followed by the body, and the elapsed time.
        LogHelper.getNetworkLogger().debug("result(Type=%s) url=%s%s\nuseTime=%d",
                call.getRequest().getApi().getResultType(),
                call.getRequest().getApi().getUrl(),
                rs.getBody(), deu);
        return rs;
    }

    /**
     * Content type for the JSON POST bodies built in createCall.
     */
    private static final MediaType jsonType = MediaType
            .parse("application/json; charset=utf-8");

}
