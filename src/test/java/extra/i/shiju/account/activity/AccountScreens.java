package extra.i.shiju.account.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import butterknife.internal.DebouncingOnClickListener;

import extra.i.component.helper.CDIHelper;
import extra.i.component.helper.UserHelper;
import extra.i.oldCode.Backend;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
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
        click(login.mLogin);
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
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

    /**
     * ButterKnife takes taps again once the main looper has run the runnable its last tap posted;
     * Robolectric drops that runnable when a test ends early, which no device does.
     */
    private static void frameLater() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view as a user does, a frame after the last tap (ButterKnife drops taps within one frame). */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        frameLater();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the visible view of the window that shows this text (a head-bar button, a tab). */
    static void tap(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        assertTrue(text + " not shown in " + texts(activity), view != null);
        click(view);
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
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int d = shown.size() - 1; d >= 0; d--) {
            ListView list = shown.get(d).isShowing() ? find(shown.get(d).getWindow().getDecorView(), ListView.class) : null;
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                if (row.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                    list.performItemClick(list.getChildAt(i), i, i);
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError(row + " not in a list dialog shown");
    }

    /** The view with this id in the dialog shown last that has one. */
    static View inDialog(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int d = shown.size() - 1; d >= 0; d--) {
            View view = shown.get(d).isShowing() ? shown.get(d).findViewById(id) : null;
            if (view != null) {
                return view;
            }
        }
        throw new AssertionError("no dialog shown with view " + id);
    }

    /** The text of the toast shown last (the app's toasts carry their text in their own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<String> texts = texts(toast.getView());
        return texts.isEmpty() ? "" : texts.get(0);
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
