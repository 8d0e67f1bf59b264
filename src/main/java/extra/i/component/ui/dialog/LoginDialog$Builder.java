/*
 * Holds the activity, title and listener for a login dialog. build dismisses any dialog tracked
 * under the same tag through DialogHelper, then creates a LoginDialog, hands it this builder,
 * shows it through the activity's support fragment manager and makes it cancelable.
 */
package extra.i.component.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import extra.i.component.helper.DialogHelper;
import extra.i.component.listener.LoginListener;

public class LoginDialog$Builder {
    private FragmentActivity activity;
    private String title;
    LoginListener listener;

    public LoginDialog$Builder(FragmentActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    public LoginDialog$Builder setListener(LoginListener listener) {
        this.listener = listener;
        return this;
    }

    public LoginDialog build() {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Passes the same tag that show uses below, so the dismiss targets a dialog left from an
        // earlier build.
        DialogHelper.dismissDialog(fm, "登录对话框");
        LoginDialog dialog = new LoginDialog();
        dialog.builder = this;
        dialog.show(fm, "登录对话框");
        dialog.setCancelable(true);
        return dialog;
    }
}
