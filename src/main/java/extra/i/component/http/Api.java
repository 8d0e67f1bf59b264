/*
 * Describes one remote endpoint and starts requests for it. A static factory fills in the path,
 * response type, optional api version, default-parameter template and the parameter style (form,
 * JSON or file), and each factory sets POST. builder() and withParams() hand the Api to a new
 * AxdHttpRequest$Builder, which copies the template and param builder into an AxdHttpRequest. The
 * full url is resolved lazily in getUrl and kept in the url field.
 */
package extra.i.component.http;

import extra.i.common.http.ContentType;
import extra.i.common.http.IApi;
import extra.i.common.http.ParamType;
import extra.i.common.http.RequestMethod;
import extra.i.component.constants.ParamBuilders;
import extra.i.component.helper.Util;
import extra.i.component.helper.VariantsHelper;

import java.lang.reflect.Type;

public final class Api implements IApi {
    /**
     *  请求的url
     */
    private String url;
    /**
     * 请求的路径，
     */
    private String path;
    /**
     *  请求的方式
     */
    private RequestMethod method;
    /**
     * 返回值类型
     */
    private Type responseType;
    /**
     * api版本号
     */
    private Integer apiVersion;

    /**
     * Format template for the request's query string; the builder fills it with String.format, so
     * it may hold %s placeholders, and it stays null for every factory but ofParams.
     */
    private String defaultParams;

    private ParamType paramType;

    private ContentType contentType;

    /**
     * Turns the common parameters and the body into the sent map; only ofJson takes a
     * caller-supplied builder, and the other factories use ParamBuilders.normalParamBuilder.
     */
    private IParamBuilder paramBuilder;

    private Api() {
    }


    /**
     * Each call gives a fresh builder, e.g. template "id=%s" with param "7" yields "id=7"; a
     * format failure is logged and the unformatted template kept.
     */
    public AxdHttpRequest$Builder withParams(String... params) {
        return builder().formatParams(params);
    }

    @Override
    public ParamType getParamType() {
        return paramType;
    }


    public AxdHttpRequest$Builder builder() {
        return new AxdHttpRequest$Builder(this);
    }

    @Override
    public String getUrl() {
        if (url == null) {
            if (path.contains("http://") || path.contains("https://")) {
                url = path;
            } else {
                url = VariantsHelper.getVariant() + path;
            }
        }
        url = Util.identity(url);
        return url;
    }

    @Override
    public RequestMethod getMethod() {
        return method;
    }

    @Override
    public Type getResultType() {
        return responseType;
    }

    /**
     * Returns apiVersion; AxdHttpRequest reads it here and sends it as the apiVersion parameter
     * when it is non-null.
     */
    @Override
    public Integer getTimeout() {
        return apiVersion;
    }

    public IParamBuilder getParamBuilder() {
        return paramBuilder;
    }

    public String getDefaultParams() {
        return defaultParams;
    }


    public static Api of(String path) {
        Api api = new Api();
        api.path = path;
        api.method = RequestMethod.Post;
        api.paramType = ParamType.normal;
        api.contentType = ContentType.APP_FORM_URLENCODED;
        api.paramBuilder = ParamBuilders.normalParamBuilder;
        return api;
    }

    public static Api ofType(String path, Type returnType) {
        Api api = new Api();
        api.responseType = returnType;
        api.path = path;
        api.method = RequestMethod.Post;
        api.paramType = ParamType.normal;
        api.contentType = ContentType.APP_FORM_URLENCODED;
        api.paramBuilder = ParamBuilders.normalParamBuilder;
        return api;
    }


    public static Api ofParams(String path, String defaultParams, Type returnType) {
        Api api = new Api();
        api.responseType = returnType;
        api.path = path;
        api.defaultParams = defaultParams;
        api.method = RequestMethod.Post;
        api.paramType = ParamType.normal;
        api.contentType = ContentType.APP_FORM_URLENCODED;
        api.paramBuilder = ParamBuilders.normalParamBuilder;
        return api;
    }


    public static Api ofVersion(String path, Type returnType, Integer apiVersion) {
        Api api = new Api();
        api.responseType = returnType;
        api.path = path;
        api.apiVersion = apiVersion;
        api.method = RequestMethod.Post;
        api.paramType = ParamType.normal;
        api.contentType = ContentType.APP_FORM_URLENCODED;
        api.paramBuilder = ParamBuilders.normalParamBuilder;
        return api;
    }


    /**
     * The only factory that sends a JSON body; the supplied builder shapes the parameters, e.g. a
     * NewRequestBuilder or SdkParamBuilder.
     */
    public static Api ofJson(String path, Type returnType, Integer apiVersion, IParamBuilder builder) {
        Api api = new Api();
        api.responseType = returnType;
        api.path = path;
        api.apiVersion = apiVersion;
        api.method = RequestMethod.Post;
        api.paramType = ParamType.json;
        api.contentType = ContentType.APP_JSON;
        api.paramBuilder = builder;
        return api;
    }


    public static Api ofFile(String path, Type returnType) {
        Api api = new Api();
        api.responseType = returnType;
        api.path = path;
        api.method = RequestMethod.Post;
        api.paramType = ParamType.file;
        api.contentType = ContentType.APP_OCTET_STREAM;
        api.paramBuilder = ParamBuilders.normalParamBuilder;
        return api;
    }
}
