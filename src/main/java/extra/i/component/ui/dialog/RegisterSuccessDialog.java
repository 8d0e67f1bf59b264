/*
 * Shows the message from its builder and handles two buttons: goIndex opens HomeActivity with a
 * command extra and closes this dialog plus any login dialog from the builder, and goQual closes
 * the dialog and prompts a logged-out user.
 */
package extra.i.component.ui.dialog;

import extra.i.R;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import extra.i.component.base.BaseDialogFragmentWithDelegate;
import extra.i.component.constants.Extras;
import extra.i.component.helper.ToastHelper;
import extra.i.component.helper.UserHelper;
import extra.i.shiju.home.activity.HomeActivity;

/**
 * Confirmation shown after registering, with a button to go home and a button to close. Its
 * builder is set by build(); rebuilt by the system without it, the dialog closes.
 */
public class RegisterSuccessDialog extends BaseDialogFragmentWithDelegate {

    RegisterSuccessDialog$Builder builder;

    @Bind(R.id.index_btn)
    Button indexBtn;
    @Bind(R.id.index_qual)
    Button indexQual;
    @Bind(R.id.dialog_content)
    TextView dialogContent;

    @Override
    public int getLayoutId() {
        return R.layout.register_success_dialog;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        super.onViewState(savedInstanceState);
        // Stops before reading builder.message when closeIfRebuilt returns true.
        if (closeIfRebuilt(builder)) return;

        dialogContent.setText(builder.message);

    }



    @OnClick(R.id.index_btn)
    void goIndex() {

        Intent intent = new Intent(getActivity(), HomeActivity.class);
        intent.putExtra("command", Extras.HOME.COMMMAND.nullArgCommand);
        startActivity(intent);

        dismiss();
        // loginDialog is optional; the null check lets the builder be used without one.
        if (builder.loginDialog != null) builder.loginDialog.dismiss();
    }

    @OnClick(R.id.index_qual)
    void goQual() {
        dismiss();
        // The dialog closes either way; the toast appears only when UserHelper reports no
        // logged-in user.
        if(!UserHelper.isLoggedIn()){
            ToastHelper.showToast("请先登录");
        }

    }

}
