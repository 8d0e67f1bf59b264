/*
 * Handles the build-number API result for JenkinsBuildActivity. When the data is non-null, it
 * always fills the server version and build time views. When the check is not silent, it first
 * compares the server number with the activity's local version and tells the user the outcome.
 */
package extra.i.shiju.common.activity;

import extra.i.common.http.IResult;
import extra.i.component.base.ILoading;
import extra.i.component.helper.ToastHelper;
import extra.i.component.thread.ApiCallback;
import extra.i.shiju.common.model.BuildNumber;
import extra.i.shiju.common.util.JenkinsBuildUtil;

class JenkinsBuildActivity$1 extends ApiCallback<BuildNumber> {
  final JenkinsBuildActivity activity;
  final boolean silent;
  
  JenkinsBuildActivity$1(JenkinsBuildActivity activity, ILoading loading, boolean silent)
  {
    super(loading);
    this.activity = activity;
    this.silent = silent;
  }
  
  @Override
  public void onResult(IResult<BuildNumber> result)
  {
    // The parent callback runs first, with the loading indicator that was passed in at
    // construction.
    super.onResult(result);
    BuildNumber number = (BuildNumber)result.getData();
    if (number != null)
    {
      if (!this.silent)
      {
        // Both values are parsed as decimal longs. For example, server "42" against local "40"
        // opens the new-build dialog, while an equal or lower number shows the no-new-build toast.
        if (Long.parseLong(number.getNumber()) > Long.parseLong(this.activity.localVersion)) {
          JenkinsBuildUtil.showNewBuildDialog(this.activity, number, false);
        } else {
          ToastHelper.showToast("暂无新的构建版本提供下载");
        }
      }
      JenkinsBuildActivity.showBuildNumberOf(this.activity, number);
    }
  }
}
