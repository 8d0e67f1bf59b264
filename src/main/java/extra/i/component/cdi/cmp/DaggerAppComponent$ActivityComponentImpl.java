/*
 * Builds and holds the injection graph for one ActivityModule: the constructor wires providers and
 * members injectors in two passes, and each inject method then hands an activity to its prepared
 * injector. The base activity, task group and view come from scoped providers built on the module,
 * so every presenter made by this instance shares them, while manager and log-saver providers are
 * read from the parent component and shared by all instances. Per screen the chain runs
 * base-presenter injector, presenter injector, presenter factory with the view provider, then
 * activity injector. Activities with no dependencies get a no-op injector.
 */
package extra.i.component.cdi.cmp;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import extra.i.common.thread.task.IGroup;
import extra.i.component.base.BaseActivity;
import extra.i.component.base.BasePresenter;
import extra.i.component.base.BasePresenter_MembersInjector;
import extra.i.component.base.IView;
import extra.i.component.helper.CDIHelper;
import extra.i.component.helper.CDIHelper_MembersInjector;
import extra.i.shiju.account.activity.ChangePhoneSmsActivity;
import extra.i.shiju.account.activity.ChangePhoneSmsActivity_MembersInjector;
import extra.i.shiju.account.activity.ChangePhoneSubmitActivity;
import extra.i.shiju.account.activity.ChangePhoneSubmitActivity_MembersInjector;
import extra.i.shiju.account.activity.ClientSDKActivity;
import extra.i.shiju.account.activity.CommentActivity;
import extra.i.shiju.account.activity.CompanyAddActivity;
import extra.i.shiju.account.activity.EditPasswordActivity;
import extra.i.shiju.account.activity.EditPasswordActivity_MembersInjector;
import extra.i.shiju.account.activity.EntityFromActivity;
import extra.i.shiju.account.activity.EntityInfoActivity;
import extra.i.shiju.account.activity.ForgetPasswordActivity;
import extra.i.shiju.account.activity.ForgetPasswordActivity_MembersInjector;
import extra.i.shiju.account.activity.IdentityAuditActivity;
import extra.i.shiju.account.activity.KaiPiaoActivity;
import extra.i.shiju.account.activity.KaiPiaoHistoryActivity;
import extra.i.shiju.account.activity.LoginActivity;
import extra.i.shiju.account.activity.LoginActivity_MembersInjector;
import extra.i.shiju.account.activity.MessageActivity;
import extra.i.shiju.account.activity.MessageActivity_MembersInjector;
import extra.i.shiju.account.activity.MessageDetailActivity;
import extra.i.shiju.account.activity.MessageDetailActivity_MembersInjector;
import extra.i.shiju.account.activity.MyNoPiaoOrdersActivity;
import extra.i.shiju.account.activity.MyOrdersActivity;
import extra.i.shiju.account.activity.MyProgramsActivity;
import extra.i.shiju.account.activity.MyUploadsActivity;
import extra.i.shiju.account.activity.NotificationUpdateActivity;
import extra.i.shiju.account.activity.PasswordManageActivity;
import extra.i.shiju.account.activity.PasswordManageActivity_MembersInjector;
import extra.i.shiju.account.activity.PayPasswordChangeActivity;
import extra.i.shiju.account.activity.PayPasswordChangeActivity_MembersInjector;
import extra.i.shiju.account.activity.PayPasswordNewActivity;
import extra.i.shiju.account.activity.PayPasswordNewActivity_MembersInjector;
import extra.i.shiju.account.activity.PayPasswordResetActivity;
import extra.i.shiju.account.activity.PayPasswordResetActivity_MembersInjector;
import extra.i.shiju.account.activity.PayPasswordSetActivity;
import extra.i.shiju.account.activity.PayPasswordSetActivity_MembersInjector;
import extra.i.shiju.account.activity.ProgramAddActivity;
import extra.i.shiju.account.activity.ProgramAddSuccessActivity;
import extra.i.shiju.account.activity.ProgramInfoActivity;
import extra.i.shiju.account.activity.ProgramPostSuccessActivity;
import extra.i.shiju.account.activity.RegisterActivity;
import extra.i.shiju.account.activity.ResetPasswordActivity;
import extra.i.shiju.account.activity.ResetPasswordActivity_MembersInjector;
import extra.i.shiju.account.activity.ShoppingCartActivity;
import extra.i.shiju.account.activity.TiXianActivity;
import extra.i.shiju.account.activity.TiXianOrdersActivity;
import extra.i.shiju.account.activity.UpdateMobileActivity;
import extra.i.shiju.account.activity.UserInfoSetActivity;
import extra.i.shiju.account.activity.WithdrawAccountActivity;
import extra.i.shiju.account.activity.WithdrawAccountActivity_MembersInjector;
import extra.i.shiju.account.activity.YuanQuInfoActivity;
import extra.i.shiju.account.presenter.MessageDetailPresenter;
import extra.i.shiju.account.presenter.MessageDetailPresenter_Factory;
import extra.i.shiju.account.presenter.MessageDetailPresenter_MembersInjector;
import extra.i.shiju.account.presenter.MessageListPresenter;
import extra.i.shiju.account.presenter.MessageListPresenter_Factory;
import extra.i.shiju.account.presenter.MessageListPresenter_MembersInjector;
import extra.i.shiju.account.presenter.PasswordPresenter;
import extra.i.shiju.account.presenter.PasswordPresenter_Factory;
import extra.i.shiju.account.presenter.PasswordPresenter_MembersInjector;
import extra.i.shiju.account.presenter.PayPasswordSetPresenter;
import extra.i.shiju.account.presenter.PayPasswordSetPresenter_Factory;
import extra.i.shiju.account.presenter.PayPasswordSetPresenter_MembersInjector;
import extra.i.shiju.account.presenter.UserPresenter;
import extra.i.shiju.account.presenter.UserPresenter_Factory;
import extra.i.shiju.account.presenter.UserPresenter_MembersInjector;
import extra.i.shiju.common.activity.AdviceActivity;
import extra.i.shiju.common.activity.AdviceActivity_MembersInjector;
import extra.i.shiju.common.activity.ContactActivity;
import extra.i.shiju.common.activity.ErrorLogActivity;
import extra.i.shiju.common.activity.ErrorLogActivity_MembersInjector;
import extra.i.shiju.common.activity.GuidanceActivity;
import extra.i.shiju.common.activity.GuideNewActivity;
import extra.i.shiju.common.activity.JenkinsBuildActivity;
import extra.i.shiju.common.activity.JenkinsBuildActivity_MembersInjector;
import extra.i.shiju.common.activity.NetWorkLogActivity;
import extra.i.shiju.common.activity.NetWorkLogActivity_MembersInjector;
import extra.i.shiju.common.activity.RuntimeLogActivity;
import extra.i.shiju.common.activity.RuntimeLogActivity_MembersInjector;
import extra.i.shiju.common.activity.SettingActivity;
import extra.i.shiju.common.activity.SettingActivity_MembersInjector;
import extra.i.shiju.common.activity.ShowNoticeActivity;
import extra.i.shiju.common.activity.WebViewActivity;
import extra.i.shiju.common.activity.WebViewActivity_MembersInjector;
import extra.i.shiju.common.presenter.AuthCodePresenter;
import extra.i.shiju.common.presenter.AuthCodePresenter_Factory;
import extra.i.shiju.common.presenter.AuthCodePresenter_MembersInjector;
import extra.i.shiju.common.presenter.ErrorLogPresenter;
import extra.i.shiju.common.presenter.ErrorLogPresenter_Factory;
import extra.i.shiju.common.presenter.ErrorLogPresenter_MembersInjector;
import extra.i.shiju.common.presenter.NetWorkLogPresenter;
import extra.i.shiju.common.presenter.NetWorkLogPresenter_Factory;
import extra.i.shiju.common.presenter.NetWorkLogPresenter_MembersInjector;
import extra.i.shiju.common.presenter.RuntimeLogPresenter;
import extra.i.shiju.common.presenter.RuntimeLogPresenter_Factory;
import extra.i.shiju.common.presenter.RuntimeLogPresenter_MembersInjector;
import extra.i.shiju.common.presenter.SimpleApiPresenter;
import extra.i.shiju.common.presenter.SimpleApiPresenter_Factory;
import extra.i.shiju.common.presenter.WebActPresenter;
import extra.i.shiju.common.presenter.WebActPresenter_Factory;
import extra.i.shiju.home.activity.HomeActivity;
import extra.i.shiju.home.activity.HomeActivity_MembersInjector;
import extra.i.shiju.home.activity.PromotionActivity;
import extra.i.shiju.home.activity.PromotionActivity_MembersInjector;
import extra.i.shiju.home.activity.SearchActivity;
import extra.i.shiju.home.activity.SearchGoodsResultActivity;
import extra.i.shiju.home.activity.SearchGoodsResultActivity_MembersInjector;
import extra.i.shiju.home.activity.SearchHistoryActivity;
import extra.i.shiju.home.activity.SearchHistoryActivity_MembersInjector;
import extra.i.shiju.home.presenter.HomeActPresenter;
import extra.i.shiju.home.presenter.HomeActPresenter_Factory;
import extra.i.shiju.home.presenter.HomeActPresenter_MembersInjector;
import extra.i.shiju.home.presenter.ProductPresenter;
import extra.i.shiju.home.presenter.ProductPresenter_Factory;
import extra.i.shiju.home.presenter.ProductPresenter_MembersInjector;
import extra.i.shiju.home.presenter.PromotionPresenter;
import extra.i.shiju.home.presenter.PromotionPresenter_Factory;
import extra.i.shiju.home.presenter.PromotionPresenter_MembersInjector;
import extra.i.shiju.home.presenter.SearchPresenter;
import extra.i.shiju.home.presenter.SearchPresenter_Factory;
import extra.i.shiju.home.presenter.SearchPresenter_MembersInjector;

import javax.inject.Provider;

final class DaggerAppComponent$ActivityComponentImpl implements ActivityComponent {
    /**
     * Parent whose package-private manager, log-saver and helper providers feed the presenter
     * injectors below; createActivityComponent passes the parent here after the parent's own
     * initialize has assigned those providers.
     */
    final DaggerAppComponent component;

    /**
     * Read only by the three ScopedProvider factories at the top of initializeFirstPart; kept as a
     * field because those factories are built from it.
     */
    private final ActivityModule module;

    /**
     * Read by every BasePresenter injector of this instance together with groupProvider, so all
     * presenters built here point at the same base activity.
     */
    private Provider<BaseActivity> baseActivityProvider;

    /**
     * One IGroup per instance, handed to each presenter's base injector next to the base activity.
     */
    private Provider<IGroup> groupProvider;

    /**
     * Every field of type MembersInjector<BasePresenter<...>> in this class is made by the same
     * BasePresenter_MembersInjector.create call with the same two providers; they differ only in
     * their declared type parameter.
     */
    private MembersInjector<BasePresenter<HomeActivity>> homeBaseInjector;

    /**
     * Adds the parent's home, sys, common and user managers on top of homeBaseInjector, in the
     * order the create signature expects.
     */
    private MembersInjector<HomeActPresenter> homeActPresenterInjector;

    /**
     * Scoped, so all presenters made by this instance get one shared IView; for example the
     * AuthCodePresenter and PasswordPresenter injected into ForgetPasswordActivity are both built
     * with that same view.
     */
    private Provider<IView> viewProvider;

    /**
     * Not wrapped in ScopedProvider, so this class adds no caching; each request goes to the
     * factory with homeActPresenterInjector and viewProvider.
     */
    private Provider<HomeActPresenter> homeActPresenterProvider;

    /**
     * Pairs a no-op injector for the activity's supertype with homeActPresenterProvider, from
     * which the activity's presenter is taken.
     */
    private MembersInjector<HomeActivity> homeActivityInjector;

    private MembersInjector<BasePresenter<LoginActivity>> loginBaseInjector;

    /**
     * Adds the parent's user manager; that provider is scoped in the parent, so the same
     * UserManager reaches presenters in every activity and fragment component.
     */
    private MembersInjector<UserPresenter> userPresenterInjector;

    private Provider<UserPresenter> userPresenterProvider;

    /**
     * Gives LoginActivity its UserPresenter; nothing else is injected into the activity.
     */
    private MembersInjector<LoginActivity> loginActivityInjector;

    private MembersInjector<BasePresenter<WebViewActivity>> webViewBaseInjector;

    /**
     * Made with delegatingTo, so injecting a WebActPresenter runs only webViewBaseInjector and the
     * presenter receives nothing beyond the base activity and group.
     */
    private MembersInjector<WebActPresenter> webActPresenterInjector;

    private Provider<WebActPresenter> webActPresenterProvider;

    private MembersInjector<WebViewActivity> webViewActivityInjector;

    /**
     * Its type parameter is the nested AuthCodeAct view type rather than an activity class, but it
     * is built from the same two providers as the others.
     */
    private MembersInjector<BasePresenter<AuthCodePresenter.AuthCodeAct>> authCodeBaseInjector;

    /**
     * Adds the parent's common manager; the resulting authCodePresenterProvider is shared by five
     * activity injectors: ForgetPassword, PayPasswordReset, ChangePhoneSms, ChangePhoneSubmit and
     * ResetPassword.
     */
    private MembersInjector<AuthCodePresenter> authCodePresenterInjector;

    private Provider<AuthCodePresenter> authCodePresenterProvider;

    /**
     * Declared with IView as its type parameter; besides passwordPresenterInjector it also backs
     * promotionPresenterInjector.
     */
    private MembersInjector<BasePresenter<IView>> passwordBaseInjector;

    /**
     * Needs the account, common and user managers, in that order; its presenters serve four
     * activity injectors: ForgetPassword, PayPasswordNew, EditPassword and ResetPassword.
     */
    private MembersInjector<PasswordPresenter> passwordPresenterInjector;

    private Provider<PasswordPresenter> passwordPresenterProvider;

    private MembersInjector<ForgetPasswordActivity> forgetPasswordActivityInjector;

    /**
     * A separate base injector for the simple-API presenter, built exactly like
     * passwordBaseInjector.
     */
    private MembersInjector<BasePresenter<IView>> simpleApiBaseInjector;

    /**
     * delegatingTo again: a SimpleApiPresenter gets only the base fields injected.
     */
    private MembersInjector<SimpleApiPresenter> simpleApiPresenterInjector;

    /**
     * Feeds nine activity injectors, more than any other presenter provider in this class.
     */
    private Provider<SimpleApiPresenter> simpleApiPresenterProvider;

    /**
     * Besides the simple-API presenter, AdviceActivity receives the user and common managers
     * straight from the parent instead of through a presenter.
     */
    private MembersInjector<AdviceActivity> adviceActivityInjector;

    /**
     * SettingActivity receives the simple-API presenter plus the parent's sys manager.
     */
    private MembersInjector<SettingActivity> settingActivityInjector;

    /**
     * Needs only the simple-API presenter.
     */
    private MembersInjector<PasswordManageActivity> passwordManageActivityInjector;

    /**
     * Simple-API presenter plus the account manager.
     */
    private MembersInjector<PayPasswordChangeActivity> payPasswordChangeActivityInjector;

    /**
     * Takes three providers, auth-code presenter, simple-API presenter and account manager, in the
     * order of its create signature.
     */
    private MembersInjector<PayPasswordResetActivity> payPasswordResetActivityInjector;

    /**
     * Password presenter plus the account manager.
     */
    private MembersInjector<PayPasswordNewActivity> payPasswordNewActivityInjector;

    /**
     * Base injector dedicated to PayPasswordSetPresenter, built from the same base activity and
     * group providers.
     */
    private MembersInjector<BasePresenter<PayPasswordSetActivity>>
            payPasswordSetBaseInjector;

    /**
     * Adds the parent's account manager to the base fields.
     */
    private MembersInjector<PayPasswordSetPresenter> payPasswordSetPresenterInjector;

    /**
     * Presenter factory that combines payPasswordSetPresenterInjector with the shared view
     * provider.
     */
    private Provider<PayPasswordSetPresenter> payPasswordSetPresenterProvider;

    /**
     * PayPasswordSetActivity's only injected dependency is the presenter from
     * payPasswordSetPresenterProvider.
     */
    private MembersInjector<PayPasswordSetActivity> payPasswordSetActivityInjector;

    /**
     * Draws from the same passwordPresenterProvider as the forget-password and reset-password
     * injectors.
     */
    private MembersInjector<EditPasswordActivity> editPasswordActivityInjector;

    /**
     * Takes the simple-API presenter, then the auth-code presenter, then the account manager;
     * PayPasswordReset lists the two presenters in the opposite order, and each order follows its
     * own injector's create signature.
     */
    private MembersInjector<ChangePhoneSmsActivity> changePhoneSmsActivityInjector;

    /**
     * Same three providers in the same order as changePhoneSmsActivityInjector.
     */
    private MembersInjector<ChangePhoneSubmitActivity> changePhoneSubmitActivityInjector;

    /**
     * Base injector for the message-list presenter.
     */
    private MembersInjector<BasePresenter<MessageActivity>> messageBaseInjector;

    /**
     * Adds the parent's message manager to the base fields.
     */
    private MembersInjector<MessageListPresenter> messageListPresenterInjector;

    private Provider<MessageListPresenter> messageListPresenterProvider;

    /**
     * MessageActivity gets its presenter from messageListPresenterProvider and nothing else.
     */
    private MembersInjector<MessageActivity> messageActivityInjector;

    /**
     * Simple-API presenter only.
     */
    private MembersInjector<WithdrawAccountActivity> withdrawAccountActivityInjector;

    /**
     * Built on passwordBaseInjector rather than a promotion-specific base injector; both carry the
     * same base activity and group providers, so the base fields come out the same.
     */
    private MembersInjector<PromotionPresenter> promotionPresenterInjector;

    /**
     * Combines promotionPresenterInjector, which also adds the parent's promotion manager, with
     * the shared view provider.
     */
    private Provider<PromotionPresenter> promotionPresenterProvider;

    private MembersInjector<PromotionActivity> promotionActivityInjector;

    /**
     * Base injector for the message-detail presenter.
     */
    private MembersInjector<BasePresenter<MessageDetailActivity>> messageDetailBaseInjector;

    /**
     * Uses the same scoped message manager as the message-list presenter, so list and detail
     * screens work against one MessageManager instance.
     */
    private MembersInjector<MessageDetailPresenter> messageDetailPresenterInjector;

    private Provider<MessageDetailPresenter> messageDetailPresenterProvider;

    /**
     * MessageDetailActivity gets only its presenter.
     */
    private MembersInjector<MessageDetailActivity> messageDetailActivityInjector;

    /**
     * Takes the auth-code and password presenters in the same order as
     * forgetPasswordActivityInjector.
     */
    private MembersInjector<ResetPasswordActivity> resetPasswordActivityInjector;

    /**
     * Base injector that also backs errorLogPresenterInjector.
     */
    private MembersInjector<BasePresenter<RuntimeLogActivity>> runtimeLogBaseInjector;

    /**
     * Adds the parent's runtime-log saver, which the parent builds on its scoped DAO session.
     */
    private MembersInjector<RuntimeLogPresenter> runtimeLogPresenterInjector;

    /**
     * Created at the start of initializeSecondPart, after its injector from initializeFirstPart.
     */
    private Provider<RuntimeLogPresenter> runtimeLogPresenterProvider;

    private MembersInjector<RuntimeLogActivity> runtimeLogActivityInjector;

    /**
     * Base injector for the network-log presenter.
     */
    private MembersInjector<BasePresenter<NetWorkLogActivity>> netWorkLogBaseInjector;

    /**
     * Adds the parent's network-log saver.
     */
    private MembersInjector<NetWorkLogPresenter> netWorkLogPresenterInjector;

    private Provider<NetWorkLogPresenter> netWorkLogPresenterProvider;

    private MembersInjector<NetWorkLogActivity> netWorkLogActivityInjector;

    /**
     * Built on runtimeLogBaseInjector rather than its own base injector; the base fields still
     * come from the same two scoped providers.
     */
    private MembersInjector<ErrorLogPresenter> errorLogPresenterInjector;

    /**
     * Combines errorLogPresenterInjector, which adds the parent's error-log saver, with the shared
     * view provider.
     */
    private Provider<ErrorLogPresenter> errorLogPresenterProvider;

    private MembersInjector<ErrorLogActivity> errorLogActivityInjector;

    /**
     * Base injector for the search presenter.
     */
    private MembersInjector<BasePresenter<SearchHistoryActivity>> searchHistoryBaseInjector;

    /**
     * Adds the parent's home manager.
     */
    private MembersInjector<SearchPresenter> searchPresenterInjector;

    private Provider<SearchPresenter> searchPresenterProvider;

    private MembersInjector<SearchHistoryActivity> searchHistoryActivityInjector;

    /**
     * Base injector for the product presenter.
     */
    private MembersInjector<BasePresenter<SearchGoodsResultActivity>> searchGoodsBaseInjector;

    /**
     * Product presenters also use the parent's home manager, the same instance the search and home
     * presenters receive.
     */
    private MembersInjector<ProductPresenter> productPresenterInjector;

    private Provider<ProductPresenter> productPresenterProvider;

    private MembersInjector<SearchGoodsResultActivity> searchGoodsResultActivityInjector;

    /**
     * Has no presenter of its own and reuses simpleApiPresenterProvider.
     */
    private MembersInjector<JenkinsBuildActivity> jenkinsBuildActivityInjector;

    /**
     * Built from nine parent providers, listed in the same order as in the parent's
     * cDIHelperMembersInjector.
     */
    private MembersInjector<CDIHelper> cdiHelperInjector;

    DaggerAppComponent$ActivityComponentImpl(final DaggerAppComponent component,
                                             ActivityModule module) {
        // Assigned before the null check; if the check throws, the exception leaves the
        // constructor and the half-built object is never returned.
        this.component = component;
        // A null module fails here with a bare NullPointerException, before any provider is built
        // from it.
        if (module == null) {
            throw new NullPointerException();
        }
        this.module = module;
        // The two passes must run in this order: initializeSecondPart reads
        // runtimeLogPresenterInjector, viewProvider, baseActivityProvider and groupProvider, which
        // initializeFirstPart assigns, so swapping the calls would pass nulls into the create
        // methods.
        initializeFirstPart();
        initializeSecondPart();
    }

    /**
     * Each create call receives the current value of the fields it reads, not the field itself, so
     * a field must be assigned above the first line that passes it.
     */
    private void initializeFirstPart() {
        // ScopedProvider caches the first value it obtains, so one BaseActivity, IGroup and IView
        // serve every presenter this instance builds.
        this.baseActivityProvider =
                ScopedProvider.create(ActivityModule_ProvideBaseActivityFactory.create(module));

        this.groupProvider =
                ScopedProvider.create(ActivityModule_ProvideGroupFactory.create(module));

        // First base injector; all later ones repeat this call with the same two providers.
        this.homeBaseInjector =
                BasePresenter_MembersInjector.create(baseActivityProvider, groupProvider);

        // Reads four manager providers from the parent; they already exist because the parent
        // builds them before any subcomponent can be created.
        this.homeActPresenterInjector =
                HomeActPresenter_MembersInjector.create(
                        homeBaseInjector,
                        component.homeManagerProvider,
                        component.sysManagerProvider,
                        component.commonManagerProvider,
                        component.userManagerProvider);

        // Placed after homeActPresenterInjector but before homeActPresenterProvider, the first
        // factory that reads it; moving it below that line would hand the factory a null view
        // provider.
        this.viewProvider = ScopedProvider.create(ActivityModule_ProvideViewFactory.create(module));

        this.homeActPresenterProvider =
                HomeActPresenter_Factory.create(homeActPresenterInjector, viewProvider);

        // The no-op injector covers the activity's supertype, which has nothing to inject.
        this.homeActivityInjector =
                HomeActivity_MembersInjector.create(
                        MembersInjectors.noOp(), homeActPresenterProvider);

        this.loginBaseInjector =
                BasePresenter_MembersInjector.create(baseActivityProvider, groupProvider);

        this.userPresenterInjector =
                UserPresenter_MembersInjector.create(
                        loginBaseInjector, component.userManagerProvider);

        this.userPresenterProvider =
                UserPresenter_Factory.create(userPresenterInjector, viewProvider);

        this.loginActivityInjector =
                LoginActivity_MembersInjector.create(
                        MembersInjectors.noOp(), userPresenterProvider);

        this.webViewBaseInjector =
                BasePresenter_MembersInjector.create(baseActivityProvider, groupProvider);

        // delegatingTo reuses webViewBaseInjector as the WebActPresenter injector, so
        // WebActPresenter has no injected fields of its own.
        this.webActPresenterInjector = MembersInjectors.delegatingTo(webViewBaseInjector);

        this.webActPresenterProvider =
                WebActPresenter_Factory.create(webActPresenterInjector, viewProvider);

        this.webViewActivityInjector =
                WebViewActivity_MembersInjector.create(
                        MembersInjectors.noOp(), webActPresenterProvider);

        this.authCodeBaseInjector =
                BasePresenter_MembersInjector.create(baseActivityProvider, groupProvider);

        this.authCodePresenterInjector =
                AuthCodePresenter_MembersInjector.create(
                        authCodeBaseInjector, component.commonManagerProvider);

        this.authCodePresenterProvider =
                AuthCodePresenter_Factory.create(authCodePresenterInjector, viewProvider);

        this.passwordBaseInjector =
                BasePresenter_MembersInjector.create(baseActivityProvider, groupProvider);

        this.passwordPresenterInjector =
                PasswordPresenter_MembersInjector.create(
                        passwordBaseInjector,
                        component.accountManagerProvider,
                        component.commonManagerProvider,
                        component.userManagerProvider);

        this.passwordPresenterProvider =
                PasswordPresenter_Factory.create(passwordPresenterInjector, viewProvider);

        // Arguments follow the create signature: supertype injector, auth-code presenter, password
        // presenter; swapping the two presenter providers would not compile because their types
        // differ.
        this.forgetPasswordActivityInjector =
                ForgetPasswordActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        authCodePresenterProvider,
                        passwordPresenterProvider);

        this.simpleApiBaseInjector =
                BasePresenter_MembersInjector.create(baseActivityProvider, groupProvider);

        this.simpleApiPresenterInjector = MembersInjectors.delegatingTo(simpleApiBaseInjector);

        this.simpleApiPresenterProvider =
                SimpleApiPresenter_Factory.create(simpleApiPresenterInjector, viewProvider);

        // The user and common managers are passed as providers rather than instances, so the
        // parent's scoped objects are injected when the activity is injected.
        this.adviceActivityInjector =
                AdviceActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        simpleApiPresenterProvider,
                        component.userManagerProvider,
                        component.commonManagerProvider);

        this.settingActivityInjector =
                SettingActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        simpleApiPresenterProvider,
                        component.sysManagerProvider);

        this.passwordManageActivityInjector =
                PasswordManageActivity_MembersInjector.create(
                        MembersInjectors.noOp(), simpleApiPresenterProvider);

        this.payPasswordChangeActivityInjector =
                PayPasswordChangeActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        simpleApiPresenterProvider,
                        component.accountManagerProvider);

        this.payPasswordResetActivityInjector =
                PayPasswordResetActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        authCodePresenterProvider,
                        simpleApiPresenterProvider,
                        component.accountManagerProvider);

        this.payPasswordNewActivityInjector =
                PayPasswordNewActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        passwordPresenterProvider,
                        component.accountManagerProvider);

        // Must precede payPasswordSetPresenterInjector, which passes it on.
        this.payPasswordSetBaseInjector =
                BasePresenter_MembersInjector.create(baseActivityProvider, groupProvider);

        this.payPasswordSetPresenterInjector =
                PayPasswordSetPresenter_MembersInjector.create(
                        payPasswordSetBaseInjector, component.accountManagerProvider);

        this.payPasswordSetPresenterProvider =
                PayPasswordSetPresenter_Factory.create(payPasswordSetPresenterInjector, viewProvider);

        this.payPasswordSetActivityInjector =
                PayPasswordSetActivity_MembersInjector.create(
                        MembersInjectors.noOp(), payPasswordSetPresenterProvider);

        this.editPasswordActivityInjector =
                EditPasswordActivity_MembersInjector.create(
                        MembersInjectors.noOp(), passwordPresenterProvider);

        this.changePhoneSmsActivityInjector =
                ChangePhoneSmsActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        simpleApiPresenterProvider,
                        authCodePresenterProvider,
                        component.accountManagerProvider);

        this.changePhoneSubmitActivityInjector =
                ChangePhoneSubmitActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        simpleApiPresenterProvider,
                        authCodePresenterProvider,
                        component.accountManagerProvider);

        this.messageBaseInjector =
                BasePresenter_MembersInjector.create(baseActivityProvider, groupProvider);

        this.messageListPresenterInjector =
                MessageListPresenter_MembersInjector.create(
                        messageBaseInjector, component.messageManagerProvider);

        this.messageListPresenterProvider =
                MessageListPresenter_Factory.create(messageListPresenterInjector, viewProvider);

        this.messageActivityInjector =
                MessageActivity_MembersInjector.create(
                        MembersInjectors.noOp(), messageListPresenterProvider);

        this.withdrawAccountActivityInjector =
                WithdrawAccountActivity_MembersInjector.create(
                        MembersInjectors.noOp(), simpleApiPresenterProvider);

        // Reuses passwordBaseInjector, assigned earlier in this pass, as its base-field injector.
        this.promotionPresenterInjector =
                PromotionPresenter_MembersInjector.create(
                        passwordBaseInjector, component.promotionManagerProvider);

        this.promotionPresenterProvider =
                PromotionPresenter_Factory.create(promotionPresenterInjector, viewProvider);

        this.promotionActivityInjector =
                PromotionActivity_MembersInjector.create(
                        MembersInjectors.noOp(), promotionPresenterProvider);

        this.messageDetailBaseInjector =
                BasePresenter_MembersInjector.create(baseActivityProvider, groupProvider);

        this.messageDetailPresenterInjector =
                MessageDetailPresenter_MembersInjector.create(
                        messageDetailBaseInjector, component.messageManagerProvider);

        this.messageDetailPresenterProvider =
                MessageDetailPresenter_Factory.create(messageDetailPresenterInjector, viewProvider);

        this.messageDetailActivityInjector =
                MessageDetailActivity_MembersInjector.create(
                        MembersInjectors.noOp(), messageDetailPresenterProvider);

        this.resetPasswordActivityInjector =
                ResetPasswordActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        authCodePresenterProvider,
                        passwordPresenterProvider);

        this.runtimeLogBaseInjector =
                BasePresenter_MembersInjector.create(baseActivityProvider, groupProvider);

        // Last step of the first pass; the matching factory is created at the start of
        // initializeSecondPart.
        this.runtimeLogPresenterInjector =
                RuntimeLogPresenter_MembersInjector.create(
                        runtimeLogBaseInjector, component.runtimeLogSaverProvider);
    }

    /**
     * Continues the chain-building of initializeFirstPart and depends on everything it assigned.
     */
    private void initializeSecondPart() {
        // Reads runtimeLogPresenterInjector and viewProvider from the first pass.
        this.runtimeLogPresenterProvider =
                RuntimeLogPresenter_Factory.create(runtimeLogPresenterInjector, viewProvider);

        this.runtimeLogActivityInjector =
                RuntimeLogActivity_MembersInjector.create(
                        MembersInjectors.noOp(), runtimeLogPresenterProvider);

        this.netWorkLogBaseInjector =
                BasePresenter_MembersInjector.create(baseActivityProvider, groupProvider);

        this.netWorkLogPresenterInjector =
                NetWorkLogPresenter_MembersInjector.create(
                        netWorkLogBaseInjector, component.netWorkLogSaverProvider);

        this.netWorkLogPresenterProvider =
                NetWorkLogPresenter_Factory.create(netWorkLogPresenterInjector, viewProvider);

        this.netWorkLogActivityInjector =
                NetWorkLogActivity_MembersInjector.create(
                        MembersInjectors.noOp(), netWorkLogPresenterProvider);

        // Reuses runtimeLogBaseInjector, built in the first pass, for the base fields of
        // ErrorLogPresenter.
        this.errorLogPresenterInjector =
                ErrorLogPresenter_MembersInjector.create(
                        runtimeLogBaseInjector, component.errorLogSaverProvider);

        this.errorLogPresenterProvider =
                ErrorLogPresenter_Factory.create(errorLogPresenterInjector, viewProvider);

        this.errorLogActivityInjector =
                ErrorLogActivity_MembersInjector.create(
                        MembersInjectors.noOp(), errorLogPresenterProvider);

        this.searchHistoryBaseInjector =
                BasePresenter_MembersInjector.create(baseActivityProvider, groupProvider);

        this.searchPresenterInjector =
                SearchPresenter_MembersInjector.create(
                        searchHistoryBaseInjector, component.homeManagerProvider);

        this.searchPresenterProvider =
                SearchPresenter_Factory.create(searchPresenterInjector, viewProvider);

        this.searchHistoryActivityInjector =
                SearchHistoryActivity_MembersInjector.create(
                        MembersInjectors.noOp(), searchPresenterProvider);

        this.searchGoodsBaseInjector =
                BasePresenter_MembersInjector.create(baseActivityProvider, groupProvider);

        this.productPresenterInjector =
                ProductPresenter_MembersInjector.create(
                        searchGoodsBaseInjector, component.homeManagerProvider);

        this.productPresenterProvider =
                ProductPresenter_Factory.create(productPresenterInjector, viewProvider);

        this.searchGoodsResultActivityInjector =
                SearchGoodsResultActivity_MembersInjector.create(
                        MembersInjectors.noOp(), productPresenterProvider);

        this.jenkinsBuildActivityInjector =
                JenkinsBuildActivity_MembersInjector.create(
                        MembersInjectors.noOp(), simpleApiPresenterProvider);

        // Made from the parent's providers only, so it injects the same app-wide objects as the
        // parent's own helper injector.
        this.cdiHelperInjector =
                CDIHelper_MembersInjector.create(
                        component.imageDisplayLoaderProvider,
                        component.eventBusProvider,
                        component.parseProvider,
                        component.appToastProvider,
                        component.httpSchedulerProvider,
                        component.taskSchedulerProvider,
                        component.userManagerProvider,
                        component.sysManagerProvider,
                        component.variantsConfigsProvider);
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
        // Runs the prepared chain: the activity's presenter comes from homeActPresenterProvider,
        // built with this instance's shared view, base activity and group.
        homeActivityInjector.injectMembers(homeActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
        // LoginActivity receives a UserPresenter built with loginBaseInjector and the shared user
        // manager.
        loginActivityInjector.injectMembers(loginActivity);
    }

    @Override
    public void injectRegisterActivity(RegisterActivity registerActivity) {
        // Injects nothing: the no-op injector returns without touching the activity. Giving this
        // activity an injected field would need a real injector built in one of the initialize
        // passes and used here instead.
        MembersInjectors.<RegisterActivity>noOp().injectMembers(registerActivity);
    }

    @Override
    public void injectUserInfoSetActivity(UserInfoSetActivity userInfoSetActivity) {
        // No-op, like every inject method in this class that calls MembersInjectors.noOp directly.
        MembersInjectors.<UserInfoSetActivity>noOp().injectMembers(userInfoSetActivity);
    }

    @Override
    public void injectWebViewActivity(WebViewActivity webViewActivity) {
        // WebViewActivity gets a WebActPresenter whose only injected fields are the base activity
        // and group.
        webViewActivityInjector.injectMembers(webViewActivity);
    }

    @Override
    public void injectIdentityAuditActivity(IdentityAuditActivity identityAuditActivity) {
        MembersInjectors.<IdentityAuditActivity>noOp().injectMembers(identityAuditActivity);
    }

    @Override
    public void injectUpdateMobileActivity(UpdateMobileActivity updateMobileActivity) {
        MembersInjectors.<UpdateMobileActivity>noOp().injectMembers(updateMobileActivity);
    }

    @Override
    public void injectShowNoticeActivity(ShowNoticeActivity showNoticeActivity) {
        MembersInjectors.<ShowNoticeActivity>noOp().injectMembers(showNoticeActivity);
    }

    @Override
    public void injectEntityInfoActivity(EntityInfoActivity entityInfoActivity) {
        MembersInjectors.<EntityInfoActivity>noOp().injectMembers(entityInfoActivity);
    }

    @Override
    public void injectEntityFromActivity(EntityFromActivity entityFromActivity) {
        MembersInjectors.<EntityFromActivity>noOp().injectMembers(entityFromActivity);
    }

    @Override
    public void injectYuanQuInfoActivity(YuanQuInfoActivity yuanQuInfoActivity) {
        MembersInjectors.<YuanQuInfoActivity>noOp().injectMembers(yuanQuInfoActivity);
    }

    @Override
    public void injectMyProgramsActivity(MyProgramsActivity myProgramsActivity) {
        MembersInjectors.<MyProgramsActivity>noOp().injectMembers(myProgramsActivity);
    }

    @Override
    public void injectMyUploadsActivity(MyUploadsActivity myUploadsActivity) {
        MembersInjectors.<MyUploadsActivity>noOp().injectMembers(myUploadsActivity);
    }

    @Override
    public void injectShoppingCartActivity(ShoppingCartActivity shoppingCartActivity) {
        MembersInjectors.<ShoppingCartActivity>noOp().injectMembers(shoppingCartActivity);
    }

    @Override
    public void injectProgramInfoActivity(ProgramInfoActivity programInfoActivity) {
        MembersInjectors.<ProgramInfoActivity>noOp().injectMembers(programInfoActivity);
    }

    @Override
    public void injectProgramPostSuccessActivity(
            ProgramPostSuccessActivity programPostSuccessActivity) {
        MembersInjectors.<ProgramPostSuccessActivity>noOp().injectMembers(programPostSuccessActivity);
    }

    @Override
    public void injectCompanyAddActivity(CompanyAddActivity companyAddActivity) {
        MembersInjectors.<CompanyAddActivity>noOp().injectMembers(companyAddActivity);
    }

    @Override
    public void injectProgramAddActivity(ProgramAddActivity programAddActivity) {
        MembersInjectors.<ProgramAddActivity>noOp().injectMembers(programAddActivity);
    }

    @Override
    public void injectTiXianOrdersActivity(TiXianOrdersActivity tiXianOrdersActivity) {
        MembersInjectors.<TiXianOrdersActivity>noOp().injectMembers(tiXianOrdersActivity);
    }

    @Override
    public void injectMyOrdersActivity(MyOrdersActivity myOrdersActivity) {
        MembersInjectors.<MyOrdersActivity>noOp().injectMembers(myOrdersActivity);
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
        MembersInjectors.<SearchActivity>noOp().injectMembers(searchActivity);
    }

    @Override
    public void injectClientSDKActivity(ClientSDKActivity clientSDKActivity) {
        MembersInjectors.<ClientSDKActivity>noOp().injectMembers(clientSDKActivity);
    }

    @Override
    public void injectTiXianActivity(TiXianActivity tiXianActivity) {
        MembersInjectors.<TiXianActivity>noOp().injectMembers(tiXianActivity);
    }

    @Override
    public void injectMyNoPiaoOrdersActivity(MyNoPiaoOrdersActivity myNoPiaoOrdersActivity) {
        MembersInjectors.<MyNoPiaoOrdersActivity>noOp().injectMembers(myNoPiaoOrdersActivity);
    }

    @Override
    public void injectKaiPiaoActivity(KaiPiaoActivity kaiPiaoActivity) {
        MembersInjectors.<KaiPiaoActivity>noOp().injectMembers(kaiPiaoActivity);
    }

    @Override
    public void injectKaiPiaoHistoryActivity(KaiPiaoHistoryActivity kaiPiaoHistoryActivity) {
        MembersInjectors.<KaiPiaoHistoryActivity>noOp().injectMembers(kaiPiaoHistoryActivity);
    }

    @Override
    public void injectCommentActivity(CommentActivity commentActivity) {
        MembersInjectors.<CommentActivity>noOp().injectMembers(commentActivity);
    }

    @Override
    public void injectProgramAddSuccessActivity(
            ProgramAddSuccessActivity programAddSuccessActivity) {
        MembersInjectors.<ProgramAddSuccessActivity>noOp().injectMembers(programAddSuccessActivity);
    }

    @Override
    public void injectNotificationUpdateActivity(
            NotificationUpdateActivity notificationUpdateActivity) {
        MembersInjectors.<NotificationUpdateActivity>noOp().injectMembers(notificationUpdateActivity);
    }

    @Override
    public void injectForgetPasswordActivity(ForgetPasswordActivity forgetPasswordActivity) {
        // Both presenters injected here share this instance's view, base activity and group.
        forgetPasswordActivityInjector.injectMembers(forgetPasswordActivity);
    }

    @Override
    public void injectAdviceActivity(AdviceActivity adviceActivity) {
        // Injects the simple-API presenter plus the user and common managers.
        adviceActivityInjector.injectMembers(adviceActivity);
    }

    @Override
    public void injectSettingActivity(SettingActivity settingActivity) {
        // Injects the simple-API presenter and the sys manager.
        settingActivityInjector.injectMembers(settingActivity);
    }

    @Override
    public void injectPasswordManageActivity(PasswordManageActivity passwordManageActivity) {
        // Injects only the simple-API presenter.
        passwordManageActivityInjector.injectMembers(passwordManageActivity);
    }

    @Override
    public void injectPayPasswordChangeActivity(
            PayPasswordChangeActivity payPasswordChangeActivity) {
        // Injects the simple-API presenter and the account manager.
        payPasswordChangeActivityInjector.injectMembers(payPasswordChangeActivity);
    }

    @Override
    public void injectPayPasswordResetActivity(PayPasswordResetActivity payPasswordResetActivity) {
        // Injects the auth-code and simple-API presenters and the account manager.
        payPasswordResetActivityInjector.injectMembers(payPasswordResetActivity);
    }

    @Override
    public void injectPayPasswordNewActivity(PayPasswordNewActivity payPasswordNewActivity) {
        // Injects the password presenter and the account manager.
        payPasswordNewActivityInjector.injectMembers(payPasswordNewActivity);
    }

    @Override
    public void injectPayPasswordSetActivity(PayPasswordSetActivity payPasswordSetActivity) {
        // Injects the PayPasswordSetPresenter, whose own injector adds the account manager.
        payPasswordSetActivityInjector.injectMembers(payPasswordSetActivity);
    }

    @Override
    public void injectEditPasswordActivity(EditPasswordActivity editPasswordActivity) {
        // Injects the password presenter shared with the forget-password and reset-password
        // screens.
        editPasswordActivityInjector.injectMembers(editPasswordActivity);
    }

    @Override
    public void injectChangePhoneSmsActivity(ChangePhoneSmsActivity changePhoneSmsActivity) {
        // Injects the simple-API and auth-code presenters and the account manager.
        changePhoneSmsActivityInjector.injectMembers(changePhoneSmsActivity);
    }

    @Override
    public void injectChangePhoneSubmitActivity(
            ChangePhoneSubmitActivity changePhoneSubmitActivity) {
        // Same dependencies as injectChangePhoneSmsActivity, through a separate injector.
        changePhoneSubmitActivityInjector.injectMembers(changePhoneSubmitActivity);
    }

    @Override
    public void injectMessageActivity(MessageActivity messageActivity) {
        // Injects the message-list presenter backed by the parent's message manager.
        messageActivityInjector.injectMembers(messageActivity);
    }

    @Override
    public void injectContactActivity(ContactActivity contactActivity) {
        // No-op; ContactActivity receives nothing from this component.
        MembersInjectors.<ContactActivity>noOp().injectMembers(contactActivity);
    }

    @Override
    public void injectWithdrawAccountActivity(WithdrawAccountActivity withdrawAccountActivity) {
        // Injects the simple-API presenter.
        withdrawAccountActivityInjector.injectMembers(withdrawAccountActivity);
    }

    @Override
    public void injectPromotionActivity(PromotionActivity promotionActivity) {
        // Injects the promotion presenter backed by the parent's promotion manager.
        promotionActivityInjector.injectMembers(promotionActivity);
    }

    @Override
    public void injectMessageDetailActivity(MessageDetailActivity messageDetailActivity) {
        // Injects the message-detail presenter backed by the same message manager as the list
        // screen.
        messageDetailActivityInjector.injectMembers(messageDetailActivity);
    }

    @Override
    public void injectGuidanceActivity(GuidanceActivity guidanceActivity) {
        // No-op; GuidanceActivity receives nothing.
        MembersInjectors.<GuidanceActivity>noOp().injectMembers(guidanceActivity);
    }

    @Override
    public void injectGuideNewActivity(GuideNewActivity guideNewActivity) {
        // No-op; GuideNewActivity receives nothing.
        MembersInjectors.<GuideNewActivity>noOp().injectMembers(guideNewActivity);
    }

    @Override
    public void injectResetPasswordActivity(ResetPasswordActivity resetPasswordActivity) {
        // Injects the auth-code and password presenters, as injectForgetPasswordActivity does.
        resetPasswordActivityInjector.injectMembers(resetPasswordActivity);
    }

    @Override
    public void injectRuntimeLogActivity(RuntimeLogActivity runtimeLogActivity) {
        // Injects the runtime-log presenter built on the parent's runtime-log saver.
        runtimeLogActivityInjector.injectMembers(runtimeLogActivity);
    }

    @Override
    public void injectNetWorkLogActivity(NetWorkLogActivity netWorkLogActivity) {
        // Injects the network-log presenter built on the parent's network-log saver.
        netWorkLogActivityInjector.injectMembers(netWorkLogActivity);
    }

    @Override
    public void injectErrorLogActivity(ErrorLogActivity errorLogActivity) {
        // Injects the error-log presenter, whose base fields come through runtimeLogBaseInjector.
        errorLogActivityInjector.injectMembers(errorLogActivity);
    }

    @Override
    public void injectSearchHistoryActivity(SearchHistoryActivity searchHistoryActivity) {
        // Injects the search presenter built on the home manager.
        searchHistoryActivityInjector.injectMembers(searchHistoryActivity);
    }

    @Override
    public void injectSearchGoodsResultActivity(
            SearchGoodsResultActivity searchGoodsResultActivity) {
        // Injects the product presenter built on the home manager.
        searchGoodsResultActivityInjector.injectMembers(searchGoodsResultActivity);
    }

    @Override
    public void injectJenkinsBuildActivity(JenkinsBuildActivity jenkinsBuildActivity) {
        // Injects the simple-API presenter, the only dependency of this activity.
        jenkinsBuildActivityInjector.injectMembers(jenkinsBuildActivity);
    }
}
