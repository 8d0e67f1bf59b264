/*
 * Dialog fragment showing one message line over a lightly dimmed background. inject passes this
 * fragment to the component, onViewState writes message into messageText, and onActivityCreated
 * changes the window's dimming.
 */
package extra.i.component.ui.dialog;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;

import extra.i.R;
import extra.i.component.base.BaseDialogFragmentWithDelegate;
import extra.i.component.cdi.cmp.FragmentComponent;

public final class LoadingDialog extends BaseDialogFragmentWithDelegate {

    @Bind(R.id.messageText)
    TextView messageText;

    /**
     * Starts empty, so the text view shows blank text unless this value changes before
     * onViewState.
     */
    private String message = "";

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {

        messageText.setText(message);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // loading框调淡背景
        Window window = getDialog().getWindow();
        // dimAmount runs from 0 for no dimming to 1 for fully dark, so 0.1 darkens the screen only
        // slightly; setAttributes applies the changed values to the window.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.1f; // 背景透明度
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND; // 使背景变暗
        window.setAttributes(lp);

    }

    @Override
    public String getPageTag() {
        return null;
    }
}
