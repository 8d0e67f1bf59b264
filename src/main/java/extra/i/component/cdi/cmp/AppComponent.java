/*
 * Root component that CDI.init builds from AppModule and ManagerModule; its @Singleton bindings
 * live as long as this instance and are shared with its child components.
 */
package extra.i.component.cdi.cmp;

import dagger.Component;

import extra.i.component.helper.CDIHelper;

import javax.inject.Singleton;

/**
 * app组件(cmp父模块)
 */
@Component(modules = {
        AppModule.class,
        ManagerModule.class
})
@Singleton
public interface AppComponent {

    void injectCDIHelper(CDIHelper cdiHelper);

    ActivityComponent createActivityComponent(ActivityModule activityModule);

    FragmentComponent createFragmentComponent(FragmentModule fragmentModule);

}
