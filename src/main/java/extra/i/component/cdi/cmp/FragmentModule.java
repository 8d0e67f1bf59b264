/*
 * Exposes one IFragment to the fragment subcomponent as a BaseActivity, a Context, a task group
 * and an IView. Each is derived from the stored fragment when requested.
 */
package extra.i.component.cdi.cmp;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import extra.i.common.thread.task.IGroup;
import extra.i.component.base.BaseActivity;
import extra.i.component.base.BaseDialogFragmentWithDelegate;
import extra.i.component.base.BaseFragmentWithDelegate;
import extra.i.component.base.IFragment;
import extra.i.component.base.IView;

@Module
public class FragmentModule {

  private IFragment fragment;

  public FragmentModule(IFragment fragment) {
    this.fragment = fragment;
  }

  @Provides
  BaseActivity getActivity() {
    // Throws a ClassCastException if the host activity is not a BaseActivity.
    return (BaseActivity) fragment.getHostActivity();
  }

  @Provides
  Context getContext() {
    return fragment.getHostActivity();
  }

    @Provides
    protected IGroup createGroup() {
        // The group name is read once, when the IGroup is built. Later changes to the fragment's
        // name are not seen by that IGroup.
        final String s = fragment.getGroupName();
        return new IGroup() {
            @Override
            public String getGroupName() {
                return s;
            }
        };
    }

    @Provides
    protected IView getView() {
        // Delegate-based fragments and dialog fragments serve as the view themselves. Any other
        // fragment supplies its view delegate instead.
        return fragment instanceof BaseFragmentWithDelegate
                ? (BaseFragmentWithDelegate) fragment : fragment instanceof BaseDialogFragmentWithDelegate
                ? (BaseDialogFragmentWithDelegate) fragment : fragment.getViewDelegate();
    }
}
