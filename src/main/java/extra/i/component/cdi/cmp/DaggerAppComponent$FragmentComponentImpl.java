/*
 * Holds the injection graph for one FragmentModule and injects fragments and dialogs with it: a
 * single initialize pass in the constructor builds everything, and each inject overload passes its
 * argument to a prepared injector or to a no-op one. The module supplies scoped base activity,
 * group, view and context providers, so all presenters created by one instance share those
 * objects, while managers come from the parent component. Presenter chains follow the
 * activity-side pattern: base injector, presenter injector with managers, factory with the view
 * provider, then the fragment or dialog injector.
 */
package extra.i.component.cdi.cmp;

import android.content.Context;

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
import extra.i.component.share.ShareAdapter;
import extra.i.component.share.ShareAdapter_Factory;
import extra.i.component.ui.dialog.DownloadProgressDialog;
import extra.i.component.ui.dialog.ImageCodeDialog;
import extra.i.component.ui.dialog.ImageCodeDialog_MembersInjector;
import extra.i.component.ui.dialog.ImagePreviewDialog;
import extra.i.component.ui.dialog.ImageUploadDialog;
import extra.i.component.ui.dialog.LoadingDialog;
import extra.i.component.ui.dialog.LoginDialog;
import extra.i.component.ui.dialog.LoginDialog_MembersInjector;
import extra.i.component.ui.dialog.ReceiveImageDataDialog;
import extra.i.component.ui.dialog.SelectorDialog;
import extra.i.component.ui.dialog.ShareDialog;
import extra.i.component.ui.dialog.ShareDialog_MembersInjector;
import extra.i.component.ui.dialog.WithdrawDialog;
import extra.i.component.ui.dialog.WithdrawDialog_MembersInjector;
import extra.i.shiju.account.activity.LoginActivity;
import extra.i.shiju.account.presenter.UserPresenter;
import extra.i.shiju.account.presenter.UserPresenter_Factory;
import extra.i.shiju.account.presenter.UserPresenter_MembersInjector;
import extra.i.shiju.common.fragment.WebViewFragment;
import extra.i.shiju.common.fragment.WebViewFragment_MembersInjector;
import extra.i.shiju.common.presenter.SimpleApiPresenter;
import extra.i.shiju.common.presenter.SimpleApiPresenter_Factory;
import extra.i.shiju.common.presenter.WebPresenter;
import extra.i.shiju.common.presenter.WebPresenter_Factory;
import extra.i.shiju.home.fragment.HomeBoFragment;
import extra.i.shiju.home.fragment.HomeDiscoveryFragment;
import extra.i.shiju.home.fragment.HomeDiscoveryFragment_MembersInjector;
import extra.i.shiju.home.fragment.HomeMineFragment;
import extra.i.shiju.home.fragment.HomeMineFragment_MembersInjector;
import extra.i.shiju.home.fragment.HomeNewsFragment;
import extra.i.shiju.home.fragment.HomeProgramsFragment;
import extra.i.shiju.home.fragment.HomeProgramsFragment_MembersInjector;
import extra.i.shiju.home.fragment.HomeWalletFragment;
import extra.i.shiju.home.fragment.HomeWalletFragment_MembersInjector;
import extra.i.shiju.home.fragment.HomeYuanQuFragment;
import extra.i.shiju.home.presenter.HomeDiscoveryPresenter;
import extra.i.shiju.home.presenter.HomeDiscoveryPresenter_Factory;
import extra.i.shiju.home.presenter.HomeDiscoveryPresenter_MembersInjector;
import extra.i.shiju.home.presenter.HomeIndexPresenter;
import extra.i.shiju.home.presenter.HomeIndexPresenter_Factory;
import extra.i.shiju.home.presenter.HomeIndexPresenter_MembersInjector;
import extra.i.shiju.home.presenter.HomeMinePresenter;
import extra.i.shiju.home.presenter.HomeMinePresenter_Factory;
import extra.i.shiju.home.presenter.HomeMinePresenter_MembersInjector;
import extra.i.shiju.home.presenter.HomeWalletPresenter;
import extra.i.shiju.home.presenter.HomeWalletPresenter_Factory;
import extra.i.shiju.home.presenter.HomeWalletPresenter_MembersInjector;

import javax.inject.Provider;

final class DaggerAppComponent$FragmentComponentImpl implements FragmentComponent {
    /**
     * Parent component whose package-private manager and helper providers are read in initialize.
     */
    final DaggerAppComponent component;

    /**
     * Read only by the four ScopedProvider factories in initialize.
     */
    private final FragmentModule module;

    /**
     * Scoped, so every presenter built by this instance receives the same BaseActivity.
     */
    private Provider<BaseActivity> baseActivityProvider;

    /**
     * Scoped IGroup shared by all base injectors of this instance.
     */
    private Provider<IGroup> groupProvider;

    /**
     * Shared by homeIndexPresenterInjector and homeMinePresenterInjector instead of each having
     * its own base injector.
     */
    private MembersInjector<BasePresenter<IView>> viewBaseInjector;

    /**
     * Adds the parent's home manager to the base fields.
     */
    private MembersInjector<HomeIndexPresenter> homeIndexPresenterInjector;

    /**
     * Scoped: HomeProgramsFragment and HomeMineFragment injected through the same instance get
     * presenters built with one shared view.
     */
    private Provider<IView> viewProvider;

    private Provider<HomeIndexPresenter> homeIndexPresenterProvider;

    /**
     * HomeProgramsFragment's presenter comes from homeIndexPresenterProvider.
     */
    private MembersInjector<HomeProgramsFragment> homeProgramsFragmentInjector;

    /**
     * Needs the home and user managers on top of viewBaseInjector.
     */
    private MembersInjector<HomeMinePresenter> homeMinePresenterInjector;

    private Provider<HomeMinePresenter> homeMinePresenterProvider;

    private MembersInjector<HomeMineFragment> homeMineFragmentInjector;

    /**
     * Base injector for the wallet presenter, built from the same two providers.
     */
    private MembersInjector<BasePresenter<HomeWalletFragment>> homeWalletBaseInjector;

    /**
     * Adds the parent's user manager.
     */
    private MembersInjector<HomeWalletPresenter> homeWalletPresenterInjector;

    /**
     * Used twice: by the wallet fragment injector and by loginDialogInjector.
     */
    private Provider<HomeWalletPresenter> homeWalletPresenterProvider;

    private MembersInjector<HomeWalletFragment> homeWalletFragmentInjector;

    /**
     * Base injector for the discovery presenter.
     */
    private MembersInjector<BasePresenter<HomeDiscoveryFragment>>
            homeDiscoveryBaseInjector;

    /**
     * Adds the parent's home manager.
     */
    private MembersInjector<HomeDiscoveryPresenter> homeDiscoveryPresenterInjector;

    private Provider<HomeDiscoveryPresenter> homeDiscoveryPresenterProvider;

    private MembersInjector<HomeDiscoveryFragment> homeDiscoveryFragmentInjector;

    /**
     * Base injector for the simple-API presenter on the fragment side.
     */
    private MembersInjector<BasePresenter<IView>> simpleApiBaseInjector;

    /**
     * Made with delegatingTo, so a SimpleApiPresenter gets only the base fields.
     */
    private MembersInjector<SimpleApiPresenter> simpleApiPresenterInjector;

    /**
     * Shared by the image-code and withdraw dialog injectors.
     */
    private Provider<SimpleApiPresenter> simpleApiPresenterProvider;

    /**
     * ImageCodeDialog's only dependency is the simple-API presenter.
     */
    private MembersInjector<ImageCodeDialog> imageCodeDialogInjector;

    private MembersInjector<BasePresenter<LoginActivity>> loginBaseInjector;

    /**
     * Adds the parent's user manager, the same scoped instance the activity side uses.
     */
    private MembersInjector<UserPresenter> userPresenterInjector;

    private Provider<UserPresenter> userPresenterProvider;

    /**
     * LoginDialog receives both a wallet presenter and a user presenter.
     */
    private MembersInjector<LoginDialog> loginDialogInjector;

    /**
     * Scoped; its only consumer in this class is shareAdapterProvider.
     */
    private Provider<Context> contextProvider;

    /**
     * Builds a ShareAdapter from a no-op supertype injector and the scoped context.
     */
    private Provider<ShareAdapter> shareAdapterProvider;

    /**
     * ShareDialog's only dependency is the ShareAdapter.
     */
    private MembersInjector<ShareDialog> shareDialogInjector;

    /**
     * Takes the simple-API presenter and the account manager.
     */
    private MembersInjector<WithdrawDialog> withdrawDialogInjector;

    private MembersInjector<BasePresenter<WebViewFragment>> webViewBaseInjector;

    /**
     * delegatingTo: a WebPresenter receives only the base fields.
     */
    private MembersInjector<WebPresenter> webPresenterInjector;

    private Provider<WebPresenter> webPresenterProvider;

    private MembersInjector<WebViewFragment> webViewFragmentInjector;

    /**
     * Built from nine parent providers, in the same order as the parent's own helper injector.
     */
    private MembersInjector<CDIHelper> cdiHelperInjector;

    DaggerAppComponent$FragmentComponentImpl(
            final DaggerAppComponent component, FragmentModule module) {
        // Assigned before the null check; a thrown exception still leaves no usable object.
        this.component = component;
        // A null module fails here, before any provider is built from it.
        if (module == null) {
            throw new NullPointerException();
        }
        this.module = module;
        // A single pass, unlike the two passes on the activity side.
        initialize();
    }

    /**
     * Each create call receives the current field values, so every field must be assigned above
     * the first line that passes it.
     */
    private void initialize() {
        // ScopedProvider caches the first value it obtains, so one BaseActivity serves the whole
        // instance.
        this.baseActivityProvider =
                ScopedProvider.create(FragmentModule_ProvideBaseActivityFactory.create(module));

        this.groupProvider =
                ScopedProvider.create(FragmentModule_ProvideGroupFactory.create(module));

        this.viewBaseInjector =
                BasePresenter_MembersInjector.create(baseActivityProvider, groupProvider);

        this.homeIndexPresenterInjector =
                HomeIndexPresenter_MembersInjector.create(
                        viewBaseInjector, component.homeManagerProvider);

        // Assigned after homeIndexPresenterInjector but before homeIndexPresenterProvider, the
        // first factory that needs it.
        this.viewProvider = ScopedProvider.create(FragmentModule_ProvideViewFactory.create(module));

        this.homeIndexPresenterProvider =
                HomeIndexPresenter_Factory.create(homeIndexPresenterInjector, viewProvider);

        this.homeProgramsFragmentInjector =
                HomeProgramsFragment_MembersInjector.create(
                        MembersInjectors.noOp(), homeIndexPresenterProvider);

        // Reuses viewBaseInjector instead of building a new base injector.
        this.homeMinePresenterInjector =
                HomeMinePresenter_MembersInjector.create(
                        viewBaseInjector,
                        component.homeManagerProvider,
                        component.userManagerProvider);

        this.homeMinePresenterProvider =
                HomeMinePresenter_Factory.create(homeMinePresenterInjector, viewProvider);

        this.homeMineFragmentInjector =
                HomeMineFragment_MembersInjector.create(
                        MembersInjectors.noOp(), homeMinePresenterProvider);

        this.homeWalletBaseInjector =
                BasePresenter_MembersInjector.create(baseActivityProvider, groupProvider);

        this.homeWalletPresenterInjector =
                HomeWalletPresenter_MembersInjector.create(
                        homeWalletBaseInjector, component.userManagerProvider);

        this.homeWalletPresenterProvider =
                HomeWalletPresenter_Factory.create(homeWalletPresenterInjector, viewProvider);

        this.homeWalletFragmentInjector =
                HomeWalletFragment_MembersInjector.create(
                        MembersInjectors.noOp(), homeWalletPresenterProvider);

        this.homeDiscoveryBaseInjector =
                BasePresenter_MembersInjector.create(baseActivityProvider, groupProvider);

        this.homeDiscoveryPresenterInjector =
                HomeDiscoveryPresenter_MembersInjector.create(
                        homeDiscoveryBaseInjector, component.homeManagerProvider);

        this.homeDiscoveryPresenterProvider =
                HomeDiscoveryPresenter_Factory.create(
                        homeDiscoveryPresenterInjector, viewProvider);

        this.homeDiscoveryFragmentInjector =
                HomeDiscoveryFragment_MembersInjector.create(
                        MembersInjectors.noOp(), homeDiscoveryPresenterProvider);

        this.simpleApiBaseInjector =
                BasePresenter_MembersInjector.create(baseActivityProvider, groupProvider);

        // Injecting a SimpleApiPresenter runs only simpleApiBaseInjector.
        this.simpleApiPresenterInjector = MembersInjectors.delegatingTo(simpleApiBaseInjector);

        this.simpleApiPresenterProvider =
                SimpleApiPresenter_Factory.create(simpleApiPresenterInjector, viewProvider);

        this.imageCodeDialogInjector =
                ImageCodeDialog_MembersInjector.create(
                        MembersInjectors.noOp(), simpleApiPresenterProvider);

        this.loginBaseInjector =
                BasePresenter_MembersInjector.create(baseActivityProvider, groupProvider);

        this.userPresenterInjector =
                UserPresenter_MembersInjector.create(
                        loginBaseInjector, component.userManagerProvider);

        this.userPresenterProvider =
                UserPresenter_Factory.create(userPresenterInjector, viewProvider);

        // Reuses homeWalletPresenterProvider, built above for the wallet fragment, so that
        // provider must already be assigned here.
        this.loginDialogInjector =
                LoginDialog_MembersInjector.create(
                        MembersInjectors.noOp(),
                        homeWalletPresenterProvider,
                        userPresenterProvider);

        // Created just before its only use in shareAdapterProvider.
        this.contextProvider =
                ScopedProvider.create(FragmentModule_ProvideContextFactory.create(module));

        // The ShareAdapter's supertype has nothing to inject, hence the no-op injector.
        this.shareAdapterProvider =
                ShareAdapter_Factory.create(MembersInjectors.noOp(), contextProvider);

        this.shareDialogInjector =
                ShareDialog_MembersInjector.create(MembersInjectors.noOp(), shareAdapterProvider);

        // The account manager comes straight from the parent, next to the simple-API presenter.
        this.withdrawDialogInjector =
                WithdrawDialog_MembersInjector.create(
                        MembersInjectors.noOp(),
                        simpleApiPresenterProvider,
                        component.accountManagerProvider);

        this.webViewBaseInjector =
                BasePresenter_MembersInjector.create(baseActivityProvider, groupProvider);

        // WebPresenter has no injected fields of its own; only webViewBaseInjector runs.
        this.webPresenterInjector = MembersInjectors.delegatingTo(webViewBaseInjector);

        this.webPresenterProvider =
                WebPresenter_Factory.create(webPresenterInjector, viewProvider);

        this.webViewFragmentInjector =
                WebViewFragment_MembersInjector.create(
                        MembersInjectors.noOp(), webPresenterProvider);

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

    /**
     * The overload is chosen at compile time from the argument's declared type, so callers must
     * hold the concrete fragment or dialog type.
     */
    @Override
    public void inject(HomeProgramsFragment homeProgramsFragment) {
        // Fills the fragment's presenter from homeIndexPresenterProvider.
        homeProgramsFragmentInjector.injectMembers(homeProgramsFragment);
    }

    @Override
    public void inject(HomeNewsFragment homeNewsFragment) {
        // No-op; the fragment is left untouched, as in every overload here that calls
        // MembersInjectors.noOp directly.
        MembersInjectors.<HomeNewsFragment>noOp().injectMembers(homeNewsFragment);
    }

    @Override
    public void inject(HomeBoFragment homeBoFragment) {
        MembersInjectors.<HomeBoFragment>noOp().injectMembers(homeBoFragment);
    }

    @Override
    public void inject(HomeYuanQuFragment homeYuanQuFragment) {
        MembersInjectors.<HomeYuanQuFragment>noOp().injectMembers(homeYuanQuFragment);
    }

    @Override
    public void inject(HomeMineFragment homeMineFragment) {
        // Fills the fragment's presenter from homeMinePresenterProvider.
        homeMineFragmentInjector.injectMembers(homeMineFragment);
    }

    @Override
    public void inject(HomeWalletFragment homeWalletFragment) {
        // Fills the fragment's presenter from homeWalletPresenterProvider.
        homeWalletFragmentInjector.injectMembers(homeWalletFragment);
    }

    @Override
    public void inject(HomeDiscoveryFragment homeDiscoveryFragment) {
        // Fills the fragment's presenter from homeDiscoveryPresenterProvider.
        homeDiscoveryFragmentInjector.injectMembers(homeDiscoveryFragment);
    }

    @Override
    public void inject(ImageCodeDialog imageCodeDialog) {
        // Injects the simple-API presenter.
        imageCodeDialogInjector.injectMembers(imageCodeDialog);
    }

    @Override
    public void inject(LoginDialog loginDialog) {
        // Injects the wallet and user presenters, both built with this instance's view.
        loginDialogInjector.injectMembers(loginDialog);
    }

    @Override
    public void inject(LoadingDialog loadingDialog) {
        MembersInjectors.<LoadingDialog>noOp().injectMembers(loadingDialog);
    }

    @Override
    public void inject(ShareDialog shareDialog) {
        // Injects the ShareAdapter built on the scoped context.
        shareDialogInjector.injectMembers(shareDialog);
    }

    @Override
    public void inject(SelectorDialog selectorDialog) {
        MembersInjectors.<SelectorDialog>noOp().injectMembers(selectorDialog);
    }

    @Override
    public void inject(WithdrawDialog withdrawDialog) {
        // Injects the simple-API presenter and the account manager.
        withdrawDialogInjector.injectMembers(withdrawDialog);
    }

    @Override
    public void inject(ImagePreviewDialog imagePreviewDialog) {
        MembersInjectors.<ImagePreviewDialog>noOp().injectMembers(imagePreviewDialog);
    }

    @Override
    public void inject(DownloadProgressDialog downloadProgressDialog) {
        MembersInjectors.<DownloadProgressDialog>noOp().injectMembers(downloadProgressDialog);
    }

    @Override
    public void inject(ImageUploadDialog imageUploadDialog) {
        MembersInjectors.<ImageUploadDialog>noOp().injectMembers(imageUploadDialog);
    }

    @Override
    public void inject(WebViewFragment webViewFragment) {
        // Injects the WebPresenter.
        webViewFragmentInjector.injectMembers(webViewFragment);
    }

    @Override
    public void inject(ReceiveImageDataDialog receiveImageDataDialog) {
        MembersInjectors.<ReceiveImageDataDialog>noOp().injectMembers(receiveImageDataDialog);
    }
}
