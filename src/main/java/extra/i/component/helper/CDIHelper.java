/*
 * Lazily created singleton that asks the application's dependency component to fill its injected
 * fields. Static code can then reach shared services through it, such as the event bus, the
 * parser, the schedulers and the managers. The first getInstance call triggers the injection, so
 * the component must already be available by then.
 */
package extra.i.component.helper;

import extra.i.common.event.IEvent;
import extra.i.common.http.HttpScheduler;
import extra.i.common.image.ImageDisplayLoader;
import extra.i.common.parse.IParse;
import extra.i.common.thread.task.TaskScheduler;
import extra.i.component.cdi.CDI;
import extra.i.component.http.VariantsConfigs;
import extra.i.component.ui.AppToast;
import extra.i.shiju.account.model.manager.UserManager;
import extra.i.shiju.common.model.manager.SysManager;

import javax.inject.Inject;

/**
 * 控制反转辅助
 */
public final class CDIHelper {
    private static CDIHelper instance = null;

    @Inject
    public ImageDisplayLoader imageDisplayLoader;

    @Inject
    public IEvent iEvent;

    @Inject
    public IParse iParse;

    @Inject
    public AppToast appToast;

    @Inject
    public HttpScheduler httpScheduler;

    @Inject
    public TaskScheduler taskScheduler;

    @Inject
    public UserManager userManager;

    @Inject
    public SysManager sysManager;

    @Inject
    VariantsConfigs variantsConfigs;


    private CDIHelper() {
        // The component fills the fields during construction, so getInstance never hands out an
        // object that has not been injected.
        CDI.getAppComponent().injectCDIHelper(this);
    }

    /**
     * This is synchronized so that concurrent first calls create and inject only one instance.
     */
    public synchronized static CDIHelper getInstance() {
        if (instance == null) {
            instance = new CDIHelper();
        }
        return instance;
    }
}
