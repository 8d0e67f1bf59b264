/*
 * Dispatches named actions to protocol handlers. The constructor keeps only protocols whose class
 * implements IActionProtocol, keyed by name. execute looks one up, parses the raw params into the
 * handler's parameter type, fetches the handler from the shared ExecuteFactory and runs
 * performAction. Every failure path ends in a single error log.
 */
package extra.i.component.web;

import android.support.v4.app.FragmentActivity;

import extra.i.component.constants.Logs;
import extra.i.component.web.bean.ProtocolBean;
import extra.i.component.web.parser.IParamPaser;
import extra.i.component.web.protocol.BaseProtocolInstance;
import extra.i.component.web.protocol.IActionProtocol;
import extra.i.component.web.util.WebUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 封装action动作调度器
 */
public class ActionSecheduler {
    /**
     * Keyed by protocol name; a later bean with the same name replaces an earlier one.
     */
    private Map<String, ProtocolBean> protocolMap = new HashMap<>();
    private ExecuteFactory factory = ExecuteFactory.getInstance();
    private IParamPaser paramParser;

    public ActionSecheduler(ProtocolBean[] protocols, IParamPaser paramParser) {
        this.registerProtocols(protocols);
        this.paramParser = paramParser;
    }

    private void registerProtocols(ProtocolBean[] protocols) {
        if (protocols == null)
            return;

        for (int i = 0, size = protocols.length; i < size; i++) {
            if (!IActionProtocol.class.isAssignableFrom(protocols[i].getProtocolClass())) {
                Logs.defaultsScheduler.error("ActionSecheduler 不支持此协议: name= %s", protocols[i].getName());
                continue;
            }
            protocolMap.put(protocols[i].getName(), protocols[i]);
        }
    }

    public <T> void execute(FragmentActivity context, String method, String params) {
        boolean result = false;
        // An unknown method leaves result false, so it falls through to the error log below.
        ProtocolBean pb = protocolMap.get(method);
        if (pb != null) {
            T param = null;
            // Without a parser the handler receives null as its parameter.
            if (paramParser != null) {
                Type type = WebUtil.getInterfaceParamType(pb.getProtocolClass(), IActionProtocol.class);
                param = paramParser.parse(type, params);
            }
            // A null callback keeps whatever callback the cached instance already holds, otherwise
            // its bean's url.
            BaseProtocolInstance protocol = factory.getOrCreateProtocol(pb, null);
            if (protocol != null && protocol instanceof IActionProtocol) {
                result = ((IActionProtocol<T>) protocol).performAction(context, param);
            }
        }

        if (!result) {
            Logs.defaultsScheduler.error("do execute fail method: %s params: %s", method , params);
        }
    }

}
