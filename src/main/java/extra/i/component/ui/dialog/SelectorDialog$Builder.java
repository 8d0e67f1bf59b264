/*
 * Collects the callback, option list and current selection for a SelectorDialog, each setter
 * returning the builder for chaining; show creates the dialog, hands it this builder and shows it
 * under a fixed tag. The dialog keeps this builder itself, not copies of its fields, and reads
 * items, selected and callback after show.
 */
package extra.i.component.ui.dialog;

import android.support.v4.app.FragmentActivity;

import java.util.HashMap;
import java.util.List;

public class SelectorDialog$Builder
{
  private FragmentActivity activity;

  /**
   * Called with the tapped row's index; onItemClick calls it without a null check, so it has to be
   * set before any row is tapped.
   */
  SelectorDialog$CommonCallBack callback;
  /**
   * One map per option; the list shows the value of each map's first entry.
   */
  List<HashMap<String, String>> items;
  /**
   * Matched against items by key set to pick the highlighted row; null leaves no row highlighted.
   */
  HashMap<String, String> selected;

  public SelectorDialog$Builder(FragmentActivity activity)
  {
    this.activity = activity;
  }

  public SelectorDialog$Builder setCallback(SelectorDialog$CommonCallBack callback)
  {
    this.callback = callback;
    return this;
  }

  public SelectorDialog$Builder setItems(List<HashMap<String, String>> items)
  {
    this.items = items;
    return this;
  }

  public SelectorDialog$Builder setSelected(HashMap<String, String> selected)
  {
    this.selected = selected;
    return this;
  }

  public SelectorDialog show()
  {
    SelectorDialog dialog = new SelectorDialog();
    dialog.builder = this;
    dialog.show(activity.getSupportFragmentManager(), "选择弹框");
    return dialog;
  }
}
