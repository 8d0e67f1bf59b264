/*
 * Performs framework startup as an IAppInit: stores the context, configures logging, builds the
 * CDI component, injects the shared CDIHelper and hands its parser to the JSON helper, in that
 * order.
 */
package extra.i.component.sys.impl;

import android.content.Context;

import extra.i.common.helper.ContextHelper;
import extra.i.common.helper.InitHelper;
import extra.i.component.cdi.CDI;
import extra.i.component.helper.CDIHelper;
import extra.i.component.sys.IAppInit;

/**
 * 框架初始化：上下文、日志配置（须在 Logs 首次使用前）、注入组件、json 解析器.
 */
public class FrameworkInit implements IAppInit {
    @Override
    public void init(Context context) {
        ContextHelper.setContext(context);
        InitHelper.initLog("shiju-", null, null);
        CDI.init(context);
        // 同一进程里再次启动时 CDIHelper 已存在，也从本次组件注入，本次的日志存储器才登记到 LogSaverManager
        CDI.getAppComponent().injectCDIHelper(CDIHelper.getInstance());
        // Must follow the injection above, since iParse is filled by it.
        InitHelper.initJson(CDIHelper.getInstance().iParse);
    }
}
