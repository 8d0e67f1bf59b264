/*
 * Item listener for the chooser built in WebPresenter.showChooser. Position 0 starts takePhoto and
 * position 1 starts pickImage.
 */
package extra.i.shiju.common.presenter;

import android.widget.AdapterView;

import extra.i.component.base.IDialog;
import extra.i.component.ui.dialog.CommonDialog;

 class WebPresenter$3 implements CommonDialog.OnItemClickListener
{
	final WebPresenter presenter;

	WebPresenter$3(WebPresenter webpresenter)
	{
		presenter = webpresenter;
	}

	@Override
	public boolean onItemClick(IDialog idialog, AdapterView<?> adapterview, int i)
	{
		switch (i)
		{
			case 0:

				presenter.takePhoto();
				break;
			case 1:

				presenter.pickImage();

				break;
		}
		// Returns true for every position, including those that start nothing.
		return true;
	}
}
