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
import com.alibaba.fastjson.parser.Feature;

import extra.i.component.helper.CDIHelper;
import extra.i.component.helper.UserHelper;
import backend.Store;

import extra.i.oldCode.Backend;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the account job tests (A11–A20) share: waiting for the app's background work, reading what
 * a screen shows, logging in through the login screen, and putting the server's data back after a
 * test.
 */
final class AccountJobKit {

    private static String savedData;

    private AccountJobKit() {
    }

    /** Idles the main looper (its clock too, for postDelayed work) until done, at most ~10 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("last toast: " + toast(), done.getAsBoolean());
    }

    /** Taps the view, then lets the main looper run (the bound buttons ignore taps until it has). */
    static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets work still under way (a second load, a request that should not come) finish. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The text of the latest toast (the app's toasts carry their text in their own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(extra.i.component.R.id.toast_txt)).getText().toString();
    }

    /** Logs in as the user would, through the login screen. */
    static void logIn(String phone, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        login.userNameEdit.setText(phone);
        login.userPsdEdit.setText(password);
        click(login.mLogin);
        waitFor(login::isFinishing);
    }

    static void logOut() {
        CDIHelper.getInstance().userManager.clearUser();
        assertTrue(!UserHelper.isLoggedIn());
    }

    /** Texts of the visible text views under the view, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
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

    /** The i-th button the screen put on the right of its head bar. */
    static View headButton(Activity activity, int i) {
        return ((ViewGroup) activity.findViewById(extra.i.component.R.id.right)).getChildAt(i);
    }

    /** The rows the list shows now (laid out by the list view). */
    static List<View> rows(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Picks the item at position in the list of the bottom dialog shown last. */
    static void pickInLatestDialog(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(extra.i.component.R.id.listView);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The stand-in server's store; its lock guards its data. */
    static Store store() {
        try {
            return Backend.start().store();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The server's data, to change in a test: read and write it under the store's lock. */
    static JSONObject data() {
        return store().data;
    }

    /** Keeps a copy of the server's data; {@link #restoreServer()} puts it back. */
    static void saveServer() {
        synchronized (store()) {
            savedData = data().toJSONString();
        }
    }

    static void restoreServer() {
        synchronized (store()) {
            JSONObject data = data();
            data.clear();
            data.putAll(JSON.parseObject(savedData, Feature.OrderedField));
        }
    }

    /** The item of the server's list whose key has this value, or null. */
    static JSONObject find(String list, String key, Object value) {
        synchronized (store()) {
            for (Object o : data().getJSONArray(list)) {
                if (String.valueOf(value).equals(((JSONObject) o).getString(key))) {
                    return (JSONObject) o;
                }
            }
        }
        return null;
    }

    /** Adds an item to the server's list. */
    static void add(String list, String json) {
        synchronized (store()) {
            data().getJSONArray(list).add(JSON.parseObject(json, Feature.OrderedField));
        }
    }
}
