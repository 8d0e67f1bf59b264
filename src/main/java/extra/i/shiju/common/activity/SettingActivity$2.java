/*
 * Handles the version-check response. With no data, nothing is shown. If either the latest flag or
 * the version name is empty, an up-to-date toast is shown. Otherwise "y" shows the same toast and
 * "n" opens the update dialog. Any other flag value shows nothing.
 */
package extra.i.shiju.common.activity;

import android.text.TextUtils;

import extra.i.common.http.IResult;
import extra.i.component.base.ILoading;
import extra.i.component.helper.DialogHelper;
import extra.i.component.helper.ToastHelper;
import extra.i.component.thread.ApiCallback;
import extra.i.shiju.R;
import extra.i.shiju.common.model.AppUpdate;

class SettingActivity$2 extends ApiCallback<AppUpdate> {
  final SettingActivity activity;

  SettingActivity$2(SettingActivity activity, ILoading loading) {
    super(loading);
    this.activity = activity;
  }

  @Override
  public void onResult(IResult<AppUpdate> result) {
    AppUpdate app = result.getData();
    if (null != app) {
      if (TextUtils.isEmpty(app.getIsLatest()) || TextUtils.isEmpty(app.getVersionName())) {
        ToastHelper.showToastRes(R.string.update_already_latest_version);
      } else {
        switch (app.getIsLatest()) {
          case "y":
            ToastHelper.showToastRes(R.string.update_already_latest_version);
            break;
          case "n":
            DialogHelper.showUpdateDialog(activity, app);
            break;
        }
      }
    }
  }
}
