/*
 * Declares how the shared manager objects are made. Each method builds one manager with its
 * no-argument constructor and marks the binding @Singleton, so a component that includes this
 * module and carries that scope keeps one instance per manager type. The methods themselves create
 * a new object on every call; reuse comes from the component's scoping, not from this class.
 */
package extra.i.component.cdi.cmp;

import dagger.Module;
import dagger.Provides;

import extra.i.shiju.account.model.manager.AccountManager;
import extra.i.shiju.account.model.manager.MessageManager;
import extra.i.shiju.account.model.manager.UserManager;
import extra.i.shiju.common.model.manager.CommonManager;
import extra.i.shiju.common.model.manager.SysManager;
import extra.i.shiju.home.model.manager.HomeManager;
import extra.i.shiju.home.model.manager.PromotionManager;

import javax.inject.Singleton;

@Module
public class ManagerModule {

    @Provides
    @Singleton
    protected UserManager createUserManager() {
        return new UserManager();
    }

    @Provides
    @Singleton
    protected SysManager createSysManager() {
        return new SysManager();
    }

    @Provides
    @Singleton
    protected HomeManager createHomeManager() {
        return new HomeManager();
    }

    @Provides
    @Singleton
    protected CommonManager createCommonManager() {
        return new CommonManager();
    }

    @Provides
    @Singleton
    protected AccountManager createAccountManager() {
        return new AccountManager();
    }

    @Provides
    @Singleton
    protected MessageManager createMessageManager() {
        return new MessageManager();
    }

    @Provides
    @Singleton
    protected PromotionManager createPromotionManager() {
        return new PromotionManager();
    }
}
