/*
 * Fills the injected fields of a CDIHelper. It holds one Provider for each field. On injectMembers
 * it asks each provider for a value and writes that value straight into the matching field. The
 * static create factory builds the injector from the nine providers, given in the same order as
 * the fields.
 */
package extra.i.component.helper;

import dagger.MembersInjector;

import extra.i.common.event.IEvent;
import extra.i.common.http.HttpScheduler;
import extra.i.common.image.ImageDisplayLoader;
import extra.i.common.parse.IParse;
import extra.i.common.thread.task.TaskScheduler;
import extra.i.component.http.VariantsConfigs;
import extra.i.component.ui.AppToast;
import extra.i.shiju.account.model.manager.UserManager;
import extra.i.shiju.common.model.manager.SysManager;

import javax.inject.Provider;

public final class CDIHelper_MembersInjector implements MembersInjector<CDIHelper> {
  /**
   * Providers are asked for a value at each injection, so whether CDIHelper shares instances with
   * other code depends on how each provider is scoped.
   */
  private final Provider<ImageDisplayLoader> imageDisplayLoaderProvider;
  private final Provider<IEvent> eventProvider;
  private final Provider<IParse> parseProvider;
  private final Provider<AppToast> appToastProvider;
  private final Provider<HttpScheduler> httpSchedulerProvider;
  private final Provider<TaskScheduler> taskSchedulerProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<SysManager> sysManagerProvider;
  private final Provider<VariantsConfigs> variantsConfigsProvider;

  public CDIHelper_MembersInjector(
      Provider<ImageDisplayLoader> imageDisplayLoaderProvider,
      Provider<IEvent> eventProvider,
      Provider<IParse> parseProvider,
      Provider<AppToast> appToastProvider,
      Provider<HttpScheduler> httpSchedulerProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SysManager> sysManagerProvider,
      Provider<VariantsConfigs> variantsConfigsProvider) {
    // These asserts run only when assertions are enabled on the runtime. Otherwise a null provider
    // is stored and fails later, at injection, with a NullPointerException.
    assert imageDisplayLoaderProvider != null;
    this.imageDisplayLoaderProvider = imageDisplayLoaderProvider;
    assert eventProvider != null;
    this.eventProvider = eventProvider;
    assert parseProvider != null;
    this.parseProvider = parseProvider;
    assert appToastProvider != null;
    this.appToastProvider = appToastProvider;
    assert httpSchedulerProvider != null;
    this.httpSchedulerProvider = httpSchedulerProvider;
    assert taskSchedulerProvider != null;
    this.taskSchedulerProvider = taskSchedulerProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert sysManagerProvider != null;
    this.sysManagerProvider = sysManagerProvider;
    assert variantsConfigsProvider != null;
    this.variantsConfigsProvider = variantsConfigsProvider;
  }

  @Override
  public void injectMembers(CDIHelper instance) {
    // The explicit null check gives a clear message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageDisplayLoader = imageDisplayLoaderProvider.get();
    instance.iEvent = eventProvider.get();
    instance.iParse = parseProvider.get();
    instance.appToast = appToastProvider.get();
    instance.httpScheduler = httpSchedulerProvider.get();
    instance.taskScheduler = taskSchedulerProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.sysManager = sysManagerProvider.get();
    // variantsConfigs is package-private in CDIHelper. This class can set it only because both
    // classes are in the same package.
    instance.variantsConfigs = variantsConfigsProvider.get();
  }

  /**
   * Static factory that only forwards the providers to the constructor, in the same order.
   */
  public static MembersInjector<CDIHelper> create(
      Provider<ImageDisplayLoader> imageDisplayLoaderProvider,
      Provider<IEvent> eventProvider,
      Provider<IParse> parseProvider,
      Provider<AppToast> appToastProvider,
      Provider<HttpScheduler> httpSchedulerProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SysManager> sysManagerProvider,
      Provider<VariantsConfigs> variantsConfigsProvider) {
    return new CDIHelper_MembersInjector(
        imageDisplayLoaderProvider,
        eventProvider,
        parseProvider,
        appToastProvider,
        httpSchedulerProvider,
        taskSchedulerProvider,
        userManagerProvider,
        sysManagerProvider,
        variantsConfigsProvider);
  }
}
