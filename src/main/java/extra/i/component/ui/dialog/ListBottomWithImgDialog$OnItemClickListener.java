/*
 * Callback for a tapped row, given the dialog, list and position.
 */
package extra.i.component.ui.dialog;

import android.widget.AdapterView;

import extra.i.component.base.IDialog;

/**
 * item点击事监听
 */
public interface ListBottomWithImgDialog$OnItemClickListener {

    void onItemClick(IDialog dialog, AdapterView<?> parent, int position);
}
