package extra.i.shiju.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import extra.i.shiju.R;
import extra.i.shiju.account.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the common job tests (C1–C17) share: waiting for the app's background work, the latest
 * toast, the texts a screen shows, and logging in through the login screen.
 */
final class CommonJobKit {

    private CommonJobKit() {
    }

    /** Idles the main looper (its clock too) until done, at most ~10 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("last toast: " + toast(), done.getAsBoolean());
    }

    /** Taps the view, then lets the main looper run. */
    static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast (the app's toasts carry their text in their own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_txt)).getText().toString();
    }

    /** Logs in as the user would, through the login screen (its bound views are package-private). */
    static void logIn(String phone, String password) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        ((TextView) field(login, "userNameEdit")).setText(phone);
        ((TextView) field(login, "userPsdEdit")).setText(password);
        click((View) field(login, "mLogin"));
        waitFor(login::isFinishing);
    }

    static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Texts of the visible text views of the screen, in order. */
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Texts of the dialog shown last. */
    static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts;
    }

    /** The i-th button the screen put on the right of its head bar. */
    static View headButton(Activity activity, int i) {
        return ((ViewGroup) activity.findViewById(extra.i.component.R.id.right)).getChildAt(i);
    }

    /** Texts of the rows the list shows now (laid out by the list view). */
    static List<String> rowTexts(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        return texts;
    }

    /** Picks the item at position in the list of the bottom dialog shown last. */
    static void pickInLatestDialog(int position) {
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(extra.i.component.R.id.listView);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void collect(View view, List<String> texts) {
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
}
