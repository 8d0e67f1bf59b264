/*
 * Supplies an IGroup through FragmentModule.createGroup. Every get() builds a new group object
 * that captures the fragment's group name at that moment, and a null result raises a
 * NullPointerException.
 */
package extra.i.component.cdi.cmp;

import dagger.internal.Factory;

import extra.i.common.thread.task.IGroup;

public final class FragmentModule_ProvideGroupFactory implements Factory<IGroup> {
  private final FragmentModule module;

  public FragmentModule_ProvideGroupFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IGroup get() {
    IGroup provided = module.createGroup();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IGroup> create(FragmentModule module) {
    return new FragmentModule_ProvideGroupFactory(module);
  }
}
