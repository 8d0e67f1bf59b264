/*
 * Background task that fetches the user's profile from the server and, on success, saves a merged
 * user record through UserManager. The names, id, picture URL and permission flags come from the
 * response, while the telephone, password, email, birthday, level, sex and native place are copied
 * from the user currently held by UserHelper.
 */
package extra.i.shiju.account.activity;

import extra.i.component.base.ILoading;
import extra.i.component.helper.UserHelper;
import extra.i.component.thread.SimpleTask;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.ReturnListObject;
import extra.i.oldCode.model.User;
import extra.i.shiju.account.model.manager.UserManager;

class IdentityAuditActivity$2 extends SimpleTask<ReturnListObject> {
  final IdentityAuditActivity this$0;

  IdentityAuditActivity$2(IdentityAuditActivity paramIdentityAuditActivity,
      ILoading paramILoading) {
    super(paramILoading);
    this$0 = paramIdentityAuditActivity;
  }

  public ReturnListObject compute() {
    return HttpManager.getUserInfo();
  }

  public void onSuccess(ReturnListObject result) {
    // Nothing is saved unless the response code is 0 and a user is present; any other result is
    // dropped without a message.
    if (result.getCode() == 0) {
      User user = result.getUser();
      if (user != null) {
        extra.i.shiju.account.model.User dbU = new extra.i.shiju.account.model.User();
        dbU.setRet(0);
        // This requires UserHelper to hold a current user, because every locally kept field is
        // read back from it here.
        dbU.setTelephone(UserHelper.getUser().getTelephone()); //电话
        dbU.setRealName(user.getTrueName());    //真实名字
        dbU.setNickName(user.getNickName());    //昵称

        dbU.setPswd(UserHelper.getUser().getPswd());
        dbU.setEmail(UserHelper.getUser().getEmail());
        dbU.setUserId(String.valueOf(user.getId()));
        dbU.setBirthday(UserHelper.getUser().getBirthday());
        dbU.setLevel(UserHelper.getUser().getLevel());
        dbU.setSex(UserHelper.getUser().getSex());
        dbU.setNativePlace(UserHelper.getUser().getNativePlace());
        dbU.setFaceIcon(user.getPicUrl());   //头像url

        dbU.setRealAuth(user.isRealAuth()); //是否有实名验证权限
        dbU.setMailAuth(user.isMailAuth()); //是否有邮箱验证权限
        dbU.setParkAuth(user.isParkAuth()); //是否有园区绑定权限
        dbU.setProjectCreateAble(user.isProjectCreateAble());   //是否有创建项目权限
        dbU.setProjectViewAble(user.isProjectViewAble());       //是否有查看项目权限

        UserManager manager = new UserManager();
        manager.saveUser(dbU);
      }
    }
  }
}
