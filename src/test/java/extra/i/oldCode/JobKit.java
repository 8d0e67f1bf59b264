package extra.i.oldCode;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import backend.Store;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import extra.i.component.helper.CDIHelper;
import extra.i.component.helper.UserHelper;
import extra.i.shiju.R;
import extra.i.shiju.account.activity.LoginActivity;
import extra.i.shiju.common.activity.SplashActivity;
import extra.i.shiju.home.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share (they extend it): the stand-in server started for the class, its data
 * put back after each test, waiting for
 * the app's background work, taps, the latest toast, reading what a window shows, logging in
 * through the login screen, server users and data a test makes and puts back.
 */
public abstract class JobKit {

    private static String savedData;
    private static long lastUid = 100000;

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** Each test starts from the server's data as the last test found it and leaves it so. */
    @Before
    public void keepServerData() {
        saveServer();
    }

    @After
    public void putServerDataBack() {
        restoreServer();
    }

    /**
     * Idles the main looper (its clock too, for postDelayed work) until done, at most ~10 s, then
     * 200 ms more, as a user looks before the next tap: a pull view ends its refresh 150 ms after
     * the data shows and ignores a new one until then.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("last toast: " + toast(), done.getAsBoolean());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Lets work still under way (a second load, a request that should not come) finish. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * A user's tap, then the main looper run. ButterKnife takes taps again once the main looper has
     * run the runnable its last tap posted; Robolectric drops that runnable when a test ends, which
     * no device does, so its flag is set back first.
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the visible view under root that shows this text (a head-bar button, a tab). */
    public static void tap(View root, String text) {
        View view = findText(root, text, true);
        assertNotNull(text + " not shown in " + texts(root), view);
        click(view);
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The text of the toast shown last (the app's toasts carry their text in their own view). */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<String> texts = texts(toast.getView());
        return texts.isEmpty() ? "" : texts.get(0);
    }

    /** Logs in as the user would, through the login screen opened with this intent. */
    public static LoginActivity logIn(Intent opened, String phone, String password) throws InterruptedException {
        LoginActivity login = open(LoginActivity.class, opened);
        type(login, R.id.userNameEdit, phone);
        type(login, R.id.userPsdEdit, password);
        click(login.findViewById(R.id.mLogin));
        waitFor(login::isFinishing);
        assertEquals(phone, UserHelper.getUser().getTelephone());
        return login;
    }

    public static void logIn(String phone, String password) throws InterruptedException {
        logIn(new Intent(), phone, password);
    }

    /** Makes a new server user ({@link #newServerUser}) and logs in as it. */
    public static JSONObject logInAsNewServerUser(String phone, String password) throws InterruptedException {
        JSONObject user = newServerUser(phone, password);
        logIn(phone, password);
        return user;
    }

    /** Drops the local session, as a logout does once the server has answered. */
    public static void logOut() {
        CDIHelper.getInstance().userManager.clearUser();
        assertTrue(!UserHelper.isLoggedIn());
    }

    /** The intent the splash screen opens the home screen with (it clears any stored session first). */
    public static Intent homeIntent() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return shadowOf(splash).getNextStartedActivity();
    }

    public static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class, homeIntent()).setup().get();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    /** The class name of the screen the activity started last. */
    public static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Texts of the visible text views under the view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Texts of the dialog shown last. */
    public static List<String> dialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** What the activity's window shows, laid out. */
    public static List<String> shown(Activity activity) {
        return texts(laidOut(activity.getWindow().getDecorView()));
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

    /** Lays the view out on a tall screen, so lists hold views for all their rows. */
    public static <T extends View> T laidOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 20000);
        return view;
    }

    /** The rows the list shows now (laid out by the list view). */
    public static List<View> rows(ListView list) {
        laidOut(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The row of the list that shows this text, or null. */
    public static View row(ListView list, String text) {
        for (View row : rows(list)) {
            if (texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** The visible text view under root whose text starts with the given text, or null. */
    public static TextView findText(View root, String text) {
        return findText(root, text, false);
    }

    private static TextView findText(View root, String text, boolean whole) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        String shown = root instanceof TextView ? ((TextView) root).getText().toString() : null;
        if (shown != null && (whole ? shown.equals(text) : shown.startsWith(text))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text, whole);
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

    public static <T extends View> T find(View view, Class<T> type) {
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

    /** The i-th button the screen put on the right of its head bar. */
    public static View headButton(Activity activity, int i) {
        return ((ViewGroup) activity.findViewById(R.id.right)).getChildAt(i);
    }

    /** The view with this id in the dialog shown last that has one. */
    public static View inDialog(int id) {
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

    /** The list of the dialog shown last that has one. */
    private static ListView listInDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int d = shown.size() - 1; d >= 0; d--) {
            ListView list = shown.get(d).isShowing() ? find(shown.get(d).getWindow().getDecorView(), ListView.class) : null;
            if (list != null) {
                return list;
            }
        }
        throw new AssertionError("no list dialog shown");
    }

    /** Picks the item at position in the list of the dialog shown last. */
    public static void pickInLatestDialog(int position) {
        ListView list = listInDialog();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the row showing this text in the list of the dialog shown last. */
    public static void pickInLatestDialog(String row) {
        ListView list = listInDialog();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (row.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                pickInLatestDialog(i);
                return;
            }
        }
        throw new AssertionError(row + " not in the list dialog shown");
    }

    /** The gallery's answer to the pick the activity started: a 320×200 picture of this colour. */
    public static void pickInGallery(Activity activity, int color) throws IOException {
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(activity.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** The picture the stand-in server serves at this URL. */
    public static Bitmap served(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** The picture is 320×200 and of this colour (JPEG leaves it a little off). */
    public static void assertPicture(int color, Bitmap picture) {
        assertEquals(320, picture.getWidth());
        assertEquals(200, picture.getHeight());
        int shown = picture.getPixel(160, 100);
        assertTrue(Integer.toHexString(shown), Math.abs(Color.red(shown) - Color.red(color)) < 16
                && Math.abs(Color.green(shown) - Color.green(color)) < 16 && Math.abs(Color.blue(shown) - Color.blue(color)) < 16);
    }

    /** The stand-in server's store; its lock guards its data. */
    public static Store store() {
        try {
            return Backend.start().store();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The server's data, to change in a test: read and write it under the store's lock. */
    public static JSONObject data() {
        return store().data;
    }

    /** Keeps a copy of the server's data; {@link #restoreServer()} puts it back. */
    public static void saveServer() {
        synchronized (store()) {
            savedData = data().toJSONString();
        }
    }

    public static void restoreServer() {
        synchronized (store()) {
            JSONObject data = data();
            data.clear();
            data.putAll(JSON.parseObject(savedData, Feature.OrderedField));
        }
    }

    /** The item of the server's list whose key has this value, or null. */
    public static JSONObject find(String list, String key, Object value) {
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
    public static void add(String list, String json) {
        synchronized (store()) {
            data().getJSONArray(list).add(JSON.parseObject(json, Feature.OrderedField));
        }
    }

    /**
     * A new account on the server (a copy of uid 7 under a uid of its own, this phone and password,
     * no pay password), so a test starts from a user no other test changed.
     */
    public static JSONObject newServerUser(String phone, String password) {
        synchronized (store()) {
            JSONObject user = JSON.parseObject(find("users", "uid", 7).toJSONString(), Feature.OrderedField);
            user.put("uid", ++lastUid);
            user.put("name", phone);
            user.put("mobile_phone", phone);
            user.put("pass", password);
            user.put("pay_pass", "");
            user.put("mail", "");
            user.put("auth", new JSONObject());
            data().getJSONArray("users").add(user);
            return user;
        }
    }
}
