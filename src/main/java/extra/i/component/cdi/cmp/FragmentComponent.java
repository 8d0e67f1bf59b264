/*
 * Declares a Dagger subcomponent that fills the injected members of ten dialog classes and eight
 * fragment classes. It uses FragmentModule for the bindings tied to one fragment: its host
 * activity, context, task group and view. Any binding that FragmentModule lacks must come from the
 * parent component this subcomponent is created from. FragmentModule wraps a single IFragment, so
 * each fragment needs its own component instance.
 */
package extra.i.component.cdi.cmp;

import dagger.Subcomponent;

import extra.i.component.ui.dialog.DownloadProgressDialog;
import extra.i.component.ui.dialog.ImageCodeDialog;
import extra.i.component.ui.dialog.ImagePreviewDialog;
import extra.i.component.ui.dialog.ImageUploadDialog;
import extra.i.component.ui.dialog.LoadingDialog;
import extra.i.component.ui.dialog.LoginDialog;
import extra.i.component.ui.dialog.ReceiveImageDataDialog;
import extra.i.component.ui.dialog.SelectorDialog;
import extra.i.component.ui.dialog.ShareDialog;
import extra.i.component.ui.dialog.WithdrawDialog;
import extra.i.shiju.common.fragment.WebViewFragment;
import extra.i.shiju.home.fragment.HomeBoFragment;
import extra.i.shiju.home.fragment.HomeDiscoveryFragment;
import extra.i.shiju.home.fragment.HomeMineFragment;
import extra.i.shiju.home.fragment.HomeNewsFragment;
import extra.i.shiju.home.fragment.HomeProgramsFragment;
import extra.i.shiju.home.fragment.HomeWalletFragment;
import extra.i.shiju.home.fragment.HomeYuanQuFragment;

@Subcomponent(modules = {FragmentModule.class})
public interface FragmentComponent {
  // Java picks the overload by the argument's static type. Passing a subclass through a wider
  // reference injects only the members known to the declared parameter type, not those of the
  // subclass.
  void inject(DownloadProgressDialog downloadProgressDialog);

  void inject(ImageCodeDialog imageCodeDialog);

  void inject(ImagePreviewDialog imagePreviewDialog);

  void inject(ImageUploadDialog imageUploadDialog);

  void inject(LoadingDialog loadingDialog);

  void inject(LoginDialog loginDialog);

  void inject(ReceiveImageDataDialog receiveImageDataDialog);

  void inject(SelectorDialog selectorDialog);

  void inject(ShareDialog shareDialog);

  void inject(WithdrawDialog withdrawDialog);

  void inject(WebViewFragment webViewFragment);

  void inject(HomeBoFragment homeBoFragment);

  void inject(HomeDiscoveryFragment homeDiscoveryFragment);

  void inject(HomeMineFragment homeMineFragment);

  void inject(HomeNewsFragment homeNewsFragment);

  void inject(HomeProgramsFragment homeProgramsFragment);

  void inject(HomeWalletFragment homeWalletFragment);

  void inject(HomeYuanQuFragment homeYuanQuFragment);
}
