/*
 * Assembles an AxdHttpRequest for one Api: the new request takes the Api's param builder, the
 * constructor seeds its query string with the Api's default-parameter template, and setBody,
 * setParamBuilder and formatParams adjust it before build returns that same request object.
 */
package extra.i.component.http;

import extra.i.common.helper.LogHelper;

public class AxdHttpRequest$Builder {
    private AxdHttpRequest request;

    public AxdHttpRequest$Builder(Api api) {
        request = new AxdHttpRequest(api);
        request.url = api.getDefaultParams();
    }

    public AxdHttpRequest$Builder setBody(Object body) {
        request.body = body;
        return this;
    }

    public AxdHttpRequest$Builder setParamBuilder(IParamBuilder paramBuilder){
        request.paramBuilder=paramBuilder;
        return this;
    }


    public AxdHttpRequest$Builder formatParams(String... params) {
        try {
            // If the template is null the format call throws, the error is logged and the query
            // string stays null.
            request.url = String.format(request.url, (Object[]) params);
        } catch (Exception e) {
            LogHelper.getNetworkLogger().error(e, "defaultParams format error");
        }
        return this;
    }

    public AxdHttpRequest build() {
        return request;
    }
}
