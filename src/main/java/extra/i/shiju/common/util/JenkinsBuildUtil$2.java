/*
 * Update button for the new-build dialog. It optionally runs JenkinsInit on the application, asks
 * SysHelper to download or open a fixed package address, and then defers to the base button's
 * click handling. The int from the constructor is passed to the base button; JenkinsBuildUtil
 * passes the update string resource.
 */
package extra.i.shiju.common.util;

import android.app.Activity;

import extra.i.component.base.IDialog;
import extra.i.component.helper.SysHelper;
import extra.i.component.sys.impl.JenkinsInit;
import extra.i.component.ui.dialog.CommonDialog;

final class JenkinsBuildUtil$2 extends CommonDialog.CustomerDialogBtn
{
	final boolean initSdk;
	final Activity activity;
	JenkinsBuildUtil$2(int i, boolean initSdk, Activity activity)
	{
		super(i);
		this.initSdk = initSdk;
		this.activity = activity;
	}

	@Override
	public boolean onClick(IDialog idialog)
	{
		if (initSdk)
		{
			new JenkinsInit().init(activity.getApplication());
		}
		SysHelper.downloadOrOpen(activity, "https://download.example/app/android/2.0/develop/app-debug.apk");
		return super.onClick(idialog);
	}
}
