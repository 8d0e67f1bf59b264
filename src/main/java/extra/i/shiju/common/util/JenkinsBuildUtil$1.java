/*
 * Cancel button for the new-build dialog. When initSdk is set, it runs JenkinsInit on the
 * application and then falls through to the base cancel button's click handling.
 */
package extra.i.shiju.common.util;

import android.app.Activity;

import extra.i.component.base.IDialog;
import extra.i.component.sys.impl.JenkinsInit;
import extra.i.component.ui.dialog.CommonDialog;

final class JenkinsBuildUtil$1 extends CommonDialog.CancelDialogBtn
{

 final boolean initSdk;
	final Activity activity;

	JenkinsBuildUtil$1(boolean initSdk, Activity activity)
	{
		super();
		this.initSdk = initSdk;
		this.activity = activity;
	}

	@Override
	public boolean onClick(IDialog idialog)
	{
		if (initSdk)
		{
			(new JenkinsInit()).init(activity.getApplication());
		}
		return super.onClick(idialog);
	}
}
