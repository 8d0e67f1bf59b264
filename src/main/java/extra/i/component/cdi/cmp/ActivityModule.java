/*
 * Supplies the per-activity bindings: the activity itself, a task group named after it, and its
 * view.
 */
package extra.i.component.cdi.cmp;

import dagger.Provides;

import extra.i.common.thread.task.IGroup;
import extra.i.component.base.BaseActivity;
import extra.i.component.base.BaseActivityWithViewDelegate;
import extra.i.component.base.IView;

/**Activity模块*/
@dagger.Module
public class ActivityModule {

    private final BaseActivity activity;

    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
    }

    @Provides
    BaseActivity provideBaseActivity() {
        return activity;
    }

    @Provides
    protected IGroup provideGroup() {
        // The name is read once here, so the returned group keeps the value from this moment.
        final String name = activity.getGroupName();
        return new IGroup() {
            @Override
            public String getGroupName() {
                return name;
            }
        };
    }

    @Provides
    protected IView provideView() {
        // None of these bindings is scoped, so each IView request for a non-delegate activity
        // calls createViewDelegate again.
        return activity instanceof BaseActivityWithViewDelegate ? (BaseActivityWithViewDelegate) activity : activity.createViewDelegate();
    }

}
