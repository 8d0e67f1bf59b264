/*
 * Lazily built, process-wide singleton that creates each protocol handler once by reflection and
 * caches it per ProtocolBean, so every scheduler sharing the factory reuses the same handler
 * objects. Each fetch also refreshes the handler's callback and request code.
 */
package extra.i.component.web;

import extra.i.component.constants.Logs;
import extra.i.component.web.bean.ProtocolBean;
import extra.i.component.web.protocol.BaseProtocolInstance;

import java.util.HashMap;
import java.util.Map;

public class ExecuteFactory {
    private static ExecuteFactory instance;

    protected Map<ProtocolBean, BaseProtocolInstance> instances = new HashMap<>();

    private ExecuteFactory() {
        super();
    }

    public static synchronized ExecuteFactory getInstance() {
        if (instance == null)
            instance = new ExecuteFactory();
        return instance;
    }

    protected BaseProtocolInstance getOrCreateProtocol(ProtocolBean pb, String cb) {
        BaseProtocolInstance instance = instances.get(pb);
        if (instance == null) {
            Class<? extends BaseProtocolInstance> clz = pb.getProtocolClass();
            try {
                // Needs a public no-arg constructor; on failure nothing is cached, null is
                // returned and the next call tries again.
                instance = (BaseProtocolInstance) clz.newInstance();
                instances.put(pb, instance);
            } catch (Throwable e) {
                Logs.h5Scheduler.error("get protocol instance error", e);
            }
        }

        if (instance != null) {
            if (cb != null) {
                instance.setCallback(cb);
            } else {
                // A callback set earlier survives calls made without one; the bean's url is only a
                // default.
                if (instance.getCallback() == null) {
                    instance.setCallback(pb.getUrl());
                }
            }

            instance.setRequestCode(pb.getRequestCode());
        }

        return instance;
    }
}
