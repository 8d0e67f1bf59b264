package extra.i.shiju.account.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import extra.i.component.helper.CDIHelper;
import extra.i.component.helper.UserHelper;
import extra.i.oldCode.Backend;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of the account screens share: log in through LoginActivity, wait for the app's
 * background work, read what a window shows, pick a row of the list dialog on top.
 */
final class AccountScreens {

    private AccountScreens() {
    }

    /** A new account on the stand-in server, so a test starts from a user no other test changed. */
    static JSONObject newUser(String phone, String password) throws Exception {
        JSONObject user = JSON.parseObject(JSON.toJSONString(Backend.start().store().data.getJSONArray("users").getJSONObject(0)));
        user.put("uid", Long.parseLong(phone.substring(5)));
        user.put("name", "u" + phone);
        user.put("mobile_phone", phone);
        user.put("pass", password);
        user.put("mail", "");
        user.put("auth", new JSONObject());
        synchronized (Backend.start().store()) {
            Backend.start().store().data.getJSONArray("users").add(user);
        }
        return user;
    }

    /** Logs in as the user types it on LoginActivity. */
    static void logIn(String phone, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        login.userNameEdit.setText(phone);
        login.userPsdEdit.setText(password);
        login.mLogin.performClick();
        waitFor(login::isFinishing);
        assertEquals(phone, UserHelper.getUser().getTelephone());
    }

    /** Drops the local session, as a logout does once the server has answered. */
    static void logOut() {
        CDIHelper.getInstance().userManager.clearUser();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the visible view of the window that shows this text (a head-bar button, a tab). */
    static void tap(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        assertTrue(text + " not shown in " + texts(activity), view != null);
        view.performClick();
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row showing this text in the list of the dialog shown last. */
    static void pick(String row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (row.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getChildAt(i), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(row + " not in the list dialog");
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
