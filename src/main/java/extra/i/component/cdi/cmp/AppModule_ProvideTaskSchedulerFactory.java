/*
 * Returns the TaskScheduler built by AppModule.provideTaskScheduler, which needs no other
 * bindings. Each get() calls the module again, and a null result throws a NullPointerException.
 */
package extra.i.component.cdi.cmp;

import dagger.internal.Factory;

import extra.i.common.thread.task.TaskScheduler;

public final class AppModule_ProvideTaskSchedulerFactory implements Factory<TaskScheduler> {
  private final AppModule module;

  public AppModule_ProvideTaskSchedulerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TaskScheduler get() {
    TaskScheduler provided = module.provideTaskScheduler();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static alternative to the constructor, taking the same module argument.
   */
  public static Factory<TaskScheduler> create(AppModule module) {
    return new AppModule_ProvideTaskSchedulerFactory(module);
  }
}
