/*
 * Receives the zero-based index of the row tapped in a SelectorDialog.
 */
package extra.i.component.ui.dialog;

public interface SelectorDialog$CommonCallBack
{
  void onItemSelected(int index);
}
