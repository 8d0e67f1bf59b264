/*
 * Declares the member-injection entry points for activities: each void method takes one activity
 * and fills its injected fields from ActivityModule's bindings (the BaseActivity, an IGroup and an
 * IView) plus every binding the parent AppComponent exposes, since a subcomponent sees its
 * parent's graph. A component comes from CDI.activityComponent for one activity and lives only as
 * long as the caller keeps it. Dagger matches on the parameter's declared type, not the method
 * name, so an activity with no method here cannot be injected through this component.
 */
package extra.i.component.cdi.cmp;

import dagger.Subcomponent;

import extra.i.shiju.account.activity.ChangePhoneSmsActivity;
import extra.i.shiju.account.activity.ChangePhoneSubmitActivity;
import extra.i.shiju.account.activity.ClientSDKActivity;
import extra.i.shiju.account.activity.CommentActivity;
import extra.i.shiju.account.activity.CompanyAddActivity;
import extra.i.shiju.account.activity.EditPasswordActivity;
import extra.i.shiju.account.activity.EntityFromActivity;
import extra.i.shiju.account.activity.EntityInfoActivity;
import extra.i.shiju.account.activity.ForgetPasswordActivity;
import extra.i.shiju.account.activity.IdentityAuditActivity;
import extra.i.shiju.account.activity.KaiPiaoActivity;
import extra.i.shiju.account.activity.KaiPiaoHistoryActivity;
import extra.i.shiju.account.activity.LoginActivity;
import extra.i.shiju.account.activity.MessageActivity;
import extra.i.shiju.account.activity.MessageDetailActivity;
import extra.i.shiju.account.activity.MyNoPiaoOrdersActivity;
import extra.i.shiju.account.activity.MyOrdersActivity;
import extra.i.shiju.account.activity.MyProgramsActivity;
import extra.i.shiju.account.activity.MyUploadsActivity;
import extra.i.shiju.account.activity.NotificationUpdateActivity;
import extra.i.shiju.account.activity.PasswordManageActivity;
import extra.i.shiju.account.activity.PayPasswordChangeActivity;
import extra.i.shiju.account.activity.PayPasswordNewActivity;
import extra.i.shiju.account.activity.PayPasswordResetActivity;
import extra.i.shiju.account.activity.PayPasswordSetActivity;
import extra.i.shiju.account.activity.ProgramAddActivity;
import extra.i.shiju.account.activity.ProgramAddSuccessActivity;
import extra.i.shiju.account.activity.ProgramInfoActivity;
import extra.i.shiju.account.activity.ProgramPostSuccessActivity;
import extra.i.shiju.account.activity.RegisterActivity;
import extra.i.shiju.account.activity.ResetPasswordActivity;
import extra.i.shiju.account.activity.ShoppingCartActivity;
import extra.i.shiju.account.activity.TiXianActivity;
import extra.i.shiju.account.activity.TiXianOrdersActivity;
import extra.i.shiju.account.activity.UpdateMobileActivity;
import extra.i.shiju.account.activity.UserInfoSetActivity;
import extra.i.shiju.account.activity.WithdrawAccountActivity;
import extra.i.shiju.account.activity.YuanQuInfoActivity;
import extra.i.shiju.common.activity.AdviceActivity;
import extra.i.shiju.common.activity.ContactActivity;
import extra.i.shiju.common.activity.ErrorLogActivity;
import extra.i.shiju.common.activity.GuidanceActivity;
import extra.i.shiju.common.activity.GuideNewActivity;
import extra.i.shiju.common.activity.JenkinsBuildActivity;
import extra.i.shiju.common.activity.NetWorkLogActivity;
import extra.i.shiju.common.activity.RuntimeLogActivity;
import extra.i.shiju.common.activity.SettingActivity;
import extra.i.shiju.common.activity.ShowNoticeActivity;
import extra.i.shiju.common.activity.WebViewActivity;
import extra.i.shiju.home.activity.HomeActivity;
import extra.i.shiju.home.activity.PromotionActivity;
import extra.i.shiju.home.activity.SearchActivity;
import extra.i.shiju.home.activity.SearchGoodsResultActivity;
import extra.i.shiju.home.activity.SearchHistoryActivity;

/**
 * Only ActivityModule is listed, so every type an activity injects must be provided either there
 * or by the parent component, or the component graph is rejected when it is built. Nothing ties
 * the activity passed to an inject method to the one held by the ActivityModule; injecting one
 * activity through another's component gives it that other activity's BaseActivity, group name and
 * view.
 */
@Subcomponent(modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Members injection uses the declared parameter type, so passing a subclass of
     * ChangePhoneSmsActivity here fills only fields declared on ChangePhoneSmsActivity and its
     * superclasses, not the subclass's own; the same holds for every method below.
     */
    void injectChangePhoneSmsActivity(ChangePhoneSmsActivity activity);

    void injectChangePhoneSubmitActivity(ChangePhoneSubmitActivity activity);

    void injectClientSDKActivity(ClientSDKActivity activity);

    void injectCommentActivity(CommentActivity activity);

    void injectCompanyAddActivity(CompanyAddActivity activity);

    void injectEditPasswordActivity(EditPasswordActivity activity);

    void injectEntityFromActivity(EntityFromActivity activity);

    void injectEntityInfoActivity(EntityInfoActivity activity);

    void injectForgetPasswordActivity(ForgetPasswordActivity activity);

    void injectIdentityAuditActivity(IdentityAuditActivity activity);

    void injectKaiPiaoActivity(KaiPiaoActivity activity);

    void injectKaiPiaoHistoryActivity(KaiPiaoHistoryActivity activity);

    void injectLoginActivity(LoginActivity activity);

    void injectMessageActivity(MessageActivity activity);

    void injectMessageDetailActivity(MessageDetailActivity activity);

    void injectMyNoPiaoOrdersActivity(MyNoPiaoOrdersActivity activity);

    void injectMyOrdersActivity(MyOrdersActivity activity);

    void injectMyProgramsActivity(MyProgramsActivity activity);

    void injectMyUploadsActivity(MyUploadsActivity activity);

    void injectNotificationUpdateActivity(NotificationUpdateActivity activity);

    void injectPasswordManageActivity(PasswordManageActivity activity);

    void injectPayPasswordChangeActivity(PayPasswordChangeActivity activity);

    void injectPayPasswordNewActivity(PayPasswordNewActivity activity);

    void injectPayPasswordResetActivity(PayPasswordResetActivity activity);

    void injectPayPasswordSetActivity(PayPasswordSetActivity activity);

    void injectProgramAddActivity(ProgramAddActivity activity);

    void injectProgramAddSuccessActivity(ProgramAddSuccessActivity activity);

    void injectProgramInfoActivity(ProgramInfoActivity activity);

    void injectProgramPostSuccessActivity(ProgramPostSuccessActivity activity);

    void injectRegisterActivity(RegisterActivity activity);

    void injectResetPasswordActivity(ResetPasswordActivity activity);

    void injectShoppingCartActivity(ShoppingCartActivity activity);

    void injectTiXianActivity(TiXianActivity activity);

    void injectTiXianOrdersActivity(TiXianOrdersActivity activity);

    void injectUpdateMobileActivity(UpdateMobileActivity activity);

    void injectUserInfoSetActivity(UserInfoSetActivity activity);

    void injectWithdrawAccountActivity(WithdrawAccountActivity activity);

    /**
     * Method order has no effect, because Dagger dispatches by parameter type, so reordering or
     * regrouping these lines changes nothing.
     */
    void injectYuanQuInfoActivity(YuanQuInfoActivity activity);



    /**
     * Entries from here to 204 cover the common activity package; they resolve against the same
     * module and parent bindings as the account entries above, so adding one needs only a new
     * method with its exact activity type.
     */
    void injectAdviceActivity(AdviceActivity activity);

    void injectContactActivity(ContactActivity activity);

    void injectErrorLogActivity(ErrorLogActivity activity);

    void injectGuidanceActivity(GuidanceActivity activity);

    void injectGuideNewActivity(GuideNewActivity activity);

    void injectJenkinsBuildActivity(JenkinsBuildActivity activity);

    void injectNetWorkLogActivity(NetWorkLogActivity activity);

    void injectRuntimeLogActivity(RuntimeLogActivity activity);

    void injectSettingActivity(SettingActivity activity);

    void injectShowNoticeActivity(ShowNoticeActivity activity);

    void injectWebViewActivity(WebViewActivity activity);



    /**
     * The home package entries follow with the same per-call lifetime: calling
     * CDI.activityComponent again for one of these activities builds a fresh component, and an
     * unscoped binding such as IView is produced anew.
     */
    void injectHomeActivity(HomeActivity activity);

    void injectPromotionActivity(PromotionActivity activity);

    void injectSearchActivity(SearchActivity activity);

    void injectSearchGoodsResultActivity(SearchGoodsResultActivity activity);

    void injectSearchHistoryActivity(SearchHistoryActivity activity);
}
