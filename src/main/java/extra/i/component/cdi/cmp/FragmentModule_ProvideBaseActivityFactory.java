/*
 * Provides the BaseActivity by calling FragmentModule.getActivity on each get(). A null host
 * causes a NullPointerException here, and a host of another type fails with a ClassCastException
 * inside getActivity.
 */
package extra.i.component.cdi.cmp;

import dagger.internal.Factory;

import extra.i.component.base.BaseActivity;

public final class FragmentModule_ProvideBaseActivityFactory implements Factory<BaseActivity> {
  private final FragmentModule module;

  public FragmentModule_ProvideBaseActivityFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseActivity get() {
    BaseActivity provided = module.getActivity();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BaseActivity> create(FragmentModule module) {
    return new FragmentModule_ProvideBaseActivityFactory(module);
  }
}
