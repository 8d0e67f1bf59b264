/*
 * Binds ShareDialog's gridView field to the required grid view in its layout through ButterKnife's
 * Finder, failing when the view is missing or not a GridView; unbind clears the field.
 */
package extra.i.component.ui.dialog;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ShareDialog$$ViewBinder<T extends ShareDialog>
  implements ViewBinder<T>
{
  @Override
  public void bind(Finder finder, T target, Object source)
  {
    View view = (View) finder.findRequiredView(source, 2131756219, "field 'gridView'");
    target.gridView = ((GridView) finder.castView(view, 2131756219, "field 'gridView'"));
  }

  @Override
  public void unbind(T target)
  {
    target.gridView = null;
  }
}
