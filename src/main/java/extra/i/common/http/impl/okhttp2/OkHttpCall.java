/*
 * Adapts an OkHttp Call to ApiCall. The constructor marks the call ready so it can be executed
 * once, execution wraps OkHttp's response, and cancel forwards to OkHttp.
 */
package extra.i.common.http.impl.okhttp2;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Response;

import extra.i.common.http.ApiCall;
import extra.i.common.http.IRequest;
import extra.i.common.http.IResponse;

import java.io.IOException;

public class OkHttpCall extends ApiCall {

    public Call call;

    public OkHttpCall(IRequest request, Call call) {
        super(request);
        this.call = call;
        markReady();


    }

    @Override
    protected void doCancel() {

        call.cancel();
    }

    @Override
    protected IResponse doExecute() throws IOException {
        Response rs = call.execute();
        return new OkHttpResponse(rs);
    }

}
