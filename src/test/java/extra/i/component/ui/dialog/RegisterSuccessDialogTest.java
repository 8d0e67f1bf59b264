/*
 * Builds a register-success popup over an about screen with a login popup attached, taps indexBtn,
 * and checks that the home screen starts and both popups close. A second popup, built without a
 * login popup, is closed through index_qual while logged out, and that must leave the "请先登录"
 * toast.
 */
package extra.i.component.ui.dialog;

import android.content.Intent;
import android.os.Looper;

import extra.i.oldCode.JobKit;
import extra.i.shiju.R;
import extra.i.shiju.common.activity.AboutActivity;
import extra.i.shiju.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The register-success popup shows its message; 首页 goes home closing the login popup under it,
 * the other button closes it and asks a logged-out user to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterSuccessDialogTest extends JobKit {

    @Test
    public void homeButtonGoesHomeAndCloseAsksForLogin() throws Exception {
        // The second half needs no session in order to get the toast.
        logOut();
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        LoginDialog login = LoginDialog.newBuilder(activity).build();
        RegisterSuccessDialog$Builder builder = new RegisterSuccessDialog$Builder(activity, "注册成功");
        builder.loginDialog = login;
        // build() returns the popup; idling the looper runs its show, so dialogContent holds the
        // message.
        RegisterSuccessDialog dialog = builder.build();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("注册成功", dialog.dialogContent.getText().toString());

        click(dialog.indexBtn);
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertNull(dialog.getDialog());
        // The login popup passed in through loginDialog is gone after the home tap as well.
        assertNull(login.getDialog());

        // A fresh popup is built because the first one is already dismissed.
        RegisterSuccessDialog again = new RegisterSuccessDialog$Builder(activity, "注册成功").build();
        shadowOf(Looper.getMainLooper()).idle();
        click(again.getDialog().findViewById(R.id.index_qual));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(again.getDialog());
        assertEquals("请先登录", toast());
    }
}
