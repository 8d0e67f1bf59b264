/*
 * Cancel listener for WebPresenter's image chooser. On cancel it passes null to each pending
 * upload callback, so the page's file request ends with no file.
 */
package extra.i.shiju.common.presenter;

import android.content.DialogInterface;

import extra.i.component.ui.dialog.CommonDialog;

class WebPresenter$2 implements CommonDialog.OnCancelListener
{
	final WebPresenter presenter;

	WebPresenter$2(WebPresenter webpresenter)
	{
		presenter = webpresenter;
	}

	@Override
	public void onCancel(DialogInterface dialoginterface)
	{
		if (presenter.filePathCallback != null)
		{
			presenter.filePathCallback.onReceiveValue(null);
		}
		if (presenter.uriCallback != null)
		{
			presenter.uriCallback.onReceiveValue(null);
		}
	}
}
