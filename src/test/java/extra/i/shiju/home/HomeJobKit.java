package extra.i.shiju.home;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import extra.i.shiju.common.activity.SplashActivity;
import extra.i.shiju.home.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the home job tests share: the home screen as the splash opens it, waiting, taps and reading views. */
public final class HomeJobKit {

    private HomeJobKit() {
    }

    /** The intent the splash screen opens the home screen with (it clears any stored session first). */
    public static Intent homeIntent() {
        android.app.Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return shadowOf(splash).getNextStartedActivity();
    }

    public static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class, homeIntent()).setup().get();
    }

    /** Idles the main looper (its clock too) until done, at most ~10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("last toast: " + toast(), done.getAsBoolean());
    }

    /** Logs in as the user would, through the login screen. */
    public static void logIn(String phone, String password) throws InterruptedException {
        android.app.Activity login = Robolectric.buildActivity(extra.i.shiju.account.activity.LoginActivity.class,
                new Intent()).setup().get();
        ((android.widget.EditText) login.findViewById(2131755815)).setText(phone);
        ((android.widget.EditText) login.findViewById(2131755817)).setText(password);
        click(login.findViewById(2131755818));
        waitFor(login::isFinishing);
    }

    public static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(extra.i.component.R.id.toast_txt)).getText().toString();
    }

    /** Lays the view out on a tall screen, so lists hold views for all their rows. */
    public static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 20000);
        return view;
    }

    /** What the activity's window shows, laid out. */
    public static List<String> shown(android.app.Activity activity) {
        return texts(laidOut(activity.getWindow().getDecorView()));
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The visible text view under root whose text starts with the given text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the shown text: its nearest ancestor with the row's click-target id. */
    public static View rowOf(View root, String text, int targetId) {
        View view = findText(root, text);
        assertNotNull(text + " in " + texts(root), view);
        while (view != null && view.getId() != targetId) {
            view = (View) view.getParent();
        }
        assertNotNull("click target around " + text, view);
        laidOut(root.getRootView());
        assertTrue("row of " + text + " has no height on screen", view.getHeight() > 0);
        return view;
    }
}
