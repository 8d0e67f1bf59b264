/*
 * Base for protocol handlers. It stores the request code used when starting an activity for a
 * result, and the name of the page callback that receives responses. startActivityWithCode
 * launches through the WebInterface. respond sends its arguments back to the page as a WebCall to
 * that callback.
 */
package extra.i.component.web.protocol;

import android.content.Intent;

import extra.i.component.constants.Logs;
import extra.i.component.web.WebInterface;
import extra.i.component.web.bean.WebCall;

public abstract class BaseProtocolInstance<P> implements IWebProtocol<P> {

    private int requestCode;
    /**
     * Placeholder request code. The constructor assigns it so that startActivityWithCode can
     * detect when no real code was set.
     */
    private final int defaultRequestCode = 999;
    private String callback;


    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public BaseProtocolInstance() {
        this.requestCode = defaultRequestCode;
    }

    protected void startActivityWithCode(WebInterface wi, Intent intent) {
        int requestCode = getRequestCode();
        wi.startActivityForResult(intent, getRequestCode());
        // The launch still happens with 999; the warning only flags that setRequestCode was never
        // called.
        if (requestCode == defaultRequestCode) {
            Logs.h5Scheduler.warn("requestCode is misssing");
        }
    }

    public void respond(WebInterface wi, Object... response) {
        // Without a callback name the response is dropped and only logged.
        if (callback != null) {
            wi.handleCall(WebCall.create(callback, response));
        } else {
            Logs.h5Scheduler.warn("callback is misssing");
        }
    }
}
