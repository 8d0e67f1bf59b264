/*
 * Holds one app-wide AppComponent in a static field and hands out child components from it: init
 * builds the root from the given context, while activityComponent and fragmentComponent create a
 * brand-new child on every call and cache nothing.
 */
package extra.i.component.cdi;

import android.content.Context;

import extra.i.component.base.BaseActivity;
import extra.i.component.base.IFragment;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.cdi.cmp.ActivityModule;
import extra.i.component.cdi.cmp.AppComponent;
import extra.i.component.cdi.cmp.AppModule;
import extra.i.component.cdi.cmp.DaggerAppComponent;
import extra.i.component.cdi.cmp.FragmentComponent;
import extra.i.component.cdi.cmp.FragmentModule;
import extra.i.component.cdi.cmp.ManagerModule;

/**全局注入缓存
 * init -> appComponent
 */
public class CDI {
    /**app组件*/
    private static AppComponent appComponent;
    /**init app组件*/
    public static void init(Context context) {
        //init需要在service、activity、fragment init之前运行，防止全局app组件空指针
        AppModule appModule = new AppModule(context);
        ManagerModule managerModule = new ManagerModule();
        // Calling init again replaces the stored component, so children made afterwards see a new
        // set of singletons while children made earlier keep the old ones.
        appComponent = DaggerAppComponent.builder().appModule(appModule).managerModule(managerModule).build();
    }
    /**获取app组件*/
    public static AppComponent getAppComponent() {
        return appComponent;
    }
    /**activity组件*/
    public static ActivityComponent activityComponent(BaseActivity activity) {
        return appComponent.createActivityComponent(new ActivityModule(activity));
    }
    /**fragment组件*/
    public static FragmentComponent fragmentComponent(IFragment fragment) {
        return appComponent.createFragmentComponent(new FragmentModule(fragment));
    }
}
