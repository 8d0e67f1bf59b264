/*
 * Provides the IView chosen by FragmentModule.getView: the fragment itself for delegate-based
 * fragments and dialog fragments, otherwise its view delegate. A null result, such as a missing
 * delegate, throws a NullPointerException.
 */
package extra.i.component.cdi.cmp;

import dagger.internal.Factory;

import extra.i.component.base.IView;

public final class FragmentModule_ProvideViewFactory implements Factory<IView> {
  private final FragmentModule module;

  public FragmentModule_ProvideViewFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IView get() {
    IView provided = module.getView();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IView> create(FragmentModule module) {
    return new FragmentModule_ProvideViewFactory(module);
  }
}
