/*
 * Handles a pick in the check-interval dialog. It shows the chosen label, stores it as an int
 * under "check_time", then calls JenkinsInit.init with the application.
 */
package extra.i.shiju.common.activity;

import android.widget.AdapterView;

import extra.i.component.base.IDialog;
import extra.i.component.helper.SPHelper;
import extra.i.component.sys.impl.JenkinsInit;
import extra.i.component.ui.dialog.ListBottomDialog$OnItemClickListener;

class JenkinsBuildActivity$2 implements ListBottomDialog$OnItemClickListener {
  final JenkinsBuildActivity activity;
  
  JenkinsBuildActivity$2(JenkinsBuildActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(IDialog dialog, AdapterView<?> parent, int position)
  {
    this.activity.mCheckTime.setText((CharSequence)this.activity.checkTimeOptions.get(position));
    // The "no more prompts" option is stored as -1. Every other option has its minute suffix
    // stripped and is parsed, so "15分钟" stores 15.
    SPHelper.putInt2("check_time", ("不再提示".equals(this.activity.checkTimeOptions.get(position))) ? -1 : Integer.parseInt(((String)this.activity.checkTimeOptions.get(position)).replace("分钟", "")));
    new JenkinsInit().init(this.activity.getApplication());
  }
}
