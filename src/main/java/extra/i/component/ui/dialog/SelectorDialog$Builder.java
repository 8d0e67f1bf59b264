package extra.i.component.ui.dialog;

import java.util.HashMap;
import java.util.List;

/**
 * Callback, items and current selection for SelectorDialog; items must be non-null before the view
 * state is applied.
 */
public class SelectorDialog$Builder
{
  SelectorDialog$CommonCallBack callback;
  List<HashMap<String, String>> items;
  HashMap<String, String> selected;
}
