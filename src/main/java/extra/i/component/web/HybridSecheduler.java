/*
 * Dispatches calls from a web page to registered protocol handlers and routes Android activity
 * results back to them. The constructor keys each ProtocolBean by its title joined to its name.
 * Each bean whose class implements IActivityResult also gets a request code, counting up from 100.
 * execute looks up a bean by the same key, gets an instance from ExecuteFactory, parses the params
 * into the handler's parameter type and runs it. A non-null result goes back through WebInterface
 * as a WebCall. onActivityResult maps a request code back to its bean and forwards the result to
 * that instance.
 */
package extra.i.component.web;

import android.content.Intent;
import android.util.SparseArray;

import extra.i.component.constants.Logs;
import extra.i.component.web.bean.ProtocolBean;
import extra.i.component.web.bean.WebCall;
import extra.i.component.web.bean.WebResult;
import extra.i.component.web.parser.IParamPaser;
import extra.i.component.web.protocol.BaseProtocolInstance;
import extra.i.component.web.protocol.IActivityResult;
import extra.i.component.web.util.WebUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class HybridSecheduler {

    protected IParamPaser paramParser;
    protected Map<String, ProtocolBean> protocolMap = new HashMap<>();

    private WebInterface webInterface;
    private SparseArray<ProtocolBean> activityResultBeans = new SparseArray<>();
    private ExecuteFactory factory = ExecuteFactory.getInstance();

    public HybridSecheduler(WebInterface webInterface, IParamPaser paramParser, ProtocolBean[] protocols) {
        this.webInterface = webInterface;
        this.paramParser = paramParser;

        this.registerProtocols(protocols);
    }

    private void registerProtocols(ProtocolBean[] protocols) {
        if (protocols == null)
            return;

        // Only activity-result protocols use up a code, so the third such protocol gets 102
        // whatever its position in the array.
        int startCode = 100;
        for (ProtocolBean protocol : protocols) {
            StringBuilder builder = new StringBuilder();
            if (protocol.getTitle() != null) {
                builder.append(protocol.getTitle());
            }
            if (protocol.getName() != null) {
                builder.append(protocol.getName());
            }

            // A later bean with the same joined key replaces an earlier one, so title "a" with
            // name "bc" collides with title "ab" with name "c".
            protocolMap.put(builder.toString(), protocol);

            if (IActivityResult.class.isAssignableFrom(protocol.getProtocolClass())) {
                activityResultBeans.put(startCode, protocol);
                protocol.setRequestCode(startCode++);
            }
        }
    }

    public <T> void execute(String title, String name, String params, String cb) {
        ProtocolBean pb = this.findBean(title, name);
        if (pb != null) {
            BaseProtocolInstance protocol = factory.getOrCreateProtocol(pb, cb);
            if (protocol != null) {
                T param = null;

                if (paramParser != null) {
                    Type type = WebUtil.getParamType(pb.getProtocolClass());
                    // Without a parser the handler always receives a null param.
                    param = paramParser.parse(type, params);
                }

                if (protocol instanceof IActivityResult) {
                    // The bean's request code is copied onto the instance before each run, because
                    // the factory may hand back an existing instance.
                    protocol.setRequestCode(pb.getRequestCode());
                }

                WebResult result = protocol.execute(webInterface, param);
                // A null result sends nothing back to the page at this point.
                if (result != null && webInterface != null) {
                    webInterface.handleCall(WebCall.create(protocol.getCallback(), result));
                }
                return;
            }
        }

        // Reached when no bean matches the key or the factory returns no instance.
        Logs.h5Scheduler.error("h5 call not support module: %s, method: %s params: %s" , title , name , params);
    }

    private ProtocolBean findBean(String title, String name) {
        StringBuilder builder = new StringBuilder();
        if (title != null) {
            builder.append(title);
        }
        builder.append(name);

        return protocolMap.get(builder.toString());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityResultBeans != null) {
            ProtocolBean protocol = activityResultBeans.get(requestCode);
            if (protocol != null) {
                // The callback is passed as null here, since an activity result carries no page
                // callback of its own.
                BaseProtocolInstance instance = factory.getOrCreateProtocol(protocol, null);
                if (instance != null && instance instanceof IActivityResult) {
                    ((IActivityResult) instance).onActivityResult(webInterface, resultCode, data);
                }
            }
        }
    }
}
