package extra.i.shiju.home.activity;

import dagger.MembersInjector;

import extra.i.component.base.TempBaseActivity;
import extra.i.shiju.home.presenter.PromotionPresenter;

import javax.inject.Provider;

public final class PromotionActivity_MembersInjector implements MembersInjector<PromotionActivity> {
  private final MembersInjector<TempBaseActivity> parentInjector;
  private final Provider<PromotionPresenter> presenterProvider;

  public PromotionActivity_MembersInjector(MembersInjector<TempBaseActivity> parentInjector, Provider<PromotionPresenter> presenterProvider) {  
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PromotionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.promotionPresenter = presenterProvider.get();
  }

  public static MembersInjector<PromotionActivity> create(MembersInjector<TempBaseActivity> parentInjector, Provider<PromotionPresenter> presenterProvider) {  
    return new PromotionActivity_MembersInjector(parentInjector, presenterProvider);
  }
}
