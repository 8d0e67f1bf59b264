/*
 * Checks the settings, about, feedback and intro screens. Settings hides logout and routes
 * feedback to the login dialog when logged out, shows the newer version offered by the server, and
 * opens feedback and about when logged in. About shows the version, opens the share dialog and
 * replays the intro. Feedback validates its fields in order, posts the trimmed text to the fake
 * backend and returns Home, or shows the server's refusal. Tests that log in also log out at their
 * end, so later tests start without a session.
 */
package extra.i.shiju.common.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import extra.i.component.helper.SPHelper;
import extra.i.oldCode.JobKit;
import extra.i.shiju.R;
import extra.i.shiju.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings, about, feedback, intro pager. Nothing in the app opens the settings
 * screen, so its test starts it directly.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest extends JobKit {

    @Test
    public void settingsNeedLoginForFeedbackAndOfferTheNewerVersion() throws Exception {
        logOut();
        SettingActivity settings = open(SettingActivity.class);
        // Logged out, the logout button is hidden, and feedback opens the login dialog fragment
        // instead of its screen.
        assertEquals(View.GONE, settings.findViewById(R.id.logout).getVisibility());
        click(settings.findViewById(R.id.advise));
        assertNotNull(settings.getSupportFragmentManager().findFragmentByTag("登录对话框"));

        click(settings.findViewById(R.id.setting_update));
        // The version check answers asynchronously, so its dialog is awaited before the message is
        // read.
        waitFor(() -> dialogTexts().contains("版本更新"));
        assertTrue(dialogTexts().contains("修复已知问题"));

        logIn("13800000000", "123456");
        settings = open(SettingActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.logout).getVisibility());
        click(settings.findViewById(R.id.advise));
        assertEquals(AdviceActivity.class.getName(), started(settings));
        click(settings.findViewById(R.id.about));
        assertEquals(AboutActivity.class.getName(), started(settings));
        logOut();
    }

    @Test
    public void aboutShowsVersionSharesAndReplaysTheIntro() {
        AboutActivity about = open(AboutActivity.class);
        // The version text is common_version_text formatted with the app version.
        assertTrue(texts(about).contains(about.getString(R.string.common_version_text, "1.0")));
        click(about.findViewById(R.id.share_btn));
        assertNotNull(about.getSupportFragmentManager().findFragmentByTag("share_dialog"));
        click(about.findViewById(R.id.about_welcome));
        Intent intro = shadowOf(about).getNextStartedActivity();
        assertEquals(GuidanceActivity.class.getName(), intro.getComponent().getClassName());
        // from_type "from" marks a replay: the intro then finishes without opening Home, as
        // introEndsAtHomeUnlessReplayed shows.
        assertEquals("from", intro.getStringExtra("from_type"));
    }

    @Test
    public void feedbackIsSentAndReturnsHome() throws Exception {
        logIn("13800000000", "123456");
        AdviceActivity advice = open(AdviceActivity.class);
        // The surrounding spaces are trimmed before sending, as the stored body below shows.
        advice.mAdvise.setText("  很好用  ");
        advice.name.setText("李");
        advice.tel.setText("13800000000");
        // Header button 0 is the send button.
        click(headButton(advice, 0));
        waitFor(() -> "提交成功，感谢您的支持。".equals(toast()));
        assertEquals(HomeActivity.class.getName(), started(advice));
        Store store = store();
        // The newest suggestion is the last one in the backend list, read under the store's lock.
        synchronized (store) {
            JSONArray list = store.data.getJSONArray("suggestions");
            JSONObject last = list.getJSONObject(list.size() - 1);
            assertEquals("很好用", last.getString("body"));
            assertEquals("李", last.getString("contact"));
            assertEquals("13800000000", last.getString("phone"));
            assertEquals("7", last.getString("uid"));
        }
        logOut();
    }

    @Test
    public void feedbackGuardsAndServerRefusal() throws Exception {
        logOut();
        AdviceActivity advice = open(AdviceActivity.class);
        View send = headButton(advice, 0);
        // A 201-character text, long enough to trigger advice_max_size.
        advice.mAdvise.setText(new String(new char[201]).replace('\0', '好'));
        click(send);
        assertEquals(advice.getString(R.string.advice_max_size), toast());
        // The checks run in order: length, blank text, contact name, contact phone. Each toast
        // appears only once the fields before it pass.
        advice.mAdvise.setText("   ");
        click(send);
        assertEquals("内容不能为空！", toast());
        advice.mAdvise.setText("很好用");
        click(send);
        assertEquals("联系人不能为空", toast());
        advice.name.setText("李");
        click(send);
        assertEquals("联系人电话不能为空", toast());
        // not logged in: the server refuses and its message is shown
        advice.tel.setText("13800000000");
        // Every field is now filled, so the request goes out. The server's message is shown and
        // the screen stays open.
        click(send);
        waitFor(() -> "请先登录".equals(toast()));
        assertFalse(advice.isFinishing());
    }

    @Test
    public void introEndsAtHomeUnlessReplayed() {
        GuidanceActivity intro = open(GuidanceActivity.class);
        // The intro has three pages, and clicking the last one ends it.
        assertEquals(3, intro.pageViews.size());
        click(intro.pageViews.get(2));
        assertEquals(HomeActivity.class.getName(), started(intro));
        assertTrue(intro.isFinishing());
        // Finishing the intro stores app_version_code as 1.
        assertEquals(1L, SPHelper.getLong2("app_version_code"));

        Intent replay = new Intent(RuntimeEnvironment.getApplication(), GuidanceActivity.class).putExtra("from_type", "from");
        intro = open(GuidanceActivity.class, replay);
        click(intro.pageViews.get(2));
        // When replayed, the last page only finishes the screen and starts nothing.
        assertEquals(null, shadowOf(intro).getNextStartedActivity());
        assertTrue(intro.isFinishing());
    }
}
