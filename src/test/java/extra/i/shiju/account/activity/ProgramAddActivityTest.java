/*
 * Drives the project-publishing flow under Robolectric. The first test fills the project form and
 * follows the intent it starts into the company form. It then checks the record added to the
 * store's user_projects array, walks the success page, and feeds RESULT_OK back to the first form.
 * The second test taps submit once per filled field to prove the required checks fire in a fixed
 * order before any navigation, then does the same on the company form and the success page.
 * Screens are chained by hand: each started intent is read from the previous activity's shadow and
 * handed to open.
 */
package extra.i.shiju.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import extra.i.oldCode.JobKit;
import extra.i.shiju.R;
import extra.i.shiju.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Publish a project: ProgramAddActivity -> CompanyAddActivity -> ProgramPostSuccessActivity.
 * The photo comes from the album; no investment mode is picked.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramAddActivityTest extends JobKit {

    @Test
    public void publishProject() throws Exception {
        logIn("13800000000", "123456");
        // Set before the form opens so the album photo path runs with external storage reported as
        // mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ProgramAddActivity form = open(ProgramAddActivity.class);
        click(form.img);
        click(inDialog(R.id.openAlbum));
        // The picked picture is plain red so it can be recognised twice: in the form's ImageView
        // just below, and in the thumbnail the server later serves for the sent project.
        pickInGallery(form, Color.RED);
        assertPicture(Color.RED, ((BitmapDrawable) form.img.getDrawable()).getBitmap());
        form.nameTv.setText("新材料产业园项目");
        click(form.hangYeTv);
        // The industry names arrive asynchronously, so the dialog is only picked from once
        // industryNames has been filled.
        waitFor(() -> form.industryNames != null);
        pickInLatestDialog("新能源");
        click(form.typeTv);
        pickInLatestDialog("扩建项目");
        form.cashTv.setText("2000");
        click(form.danWeiTv);
        // The unit label picked here is checked further down as "USD", so the form maps the label
        // to a code rather than sending the text.
        pickInLatestDialog("万$");
        form.mianJiTv.setText("50亩");
        click(form.wuRanTv);
        // Picked as 是, this answer is expected in the sent record as "1".
        pickInLatestDialog("是");
        click(form.areaTv);
        pickInLatestDialog("浙江");
        form.otherTv.setText("厂房和研发楼");
        // Submit does not post yet; it starts CompanyAddActivity for a result, and that same
        // intent is reused to open the company form and later to deliver RESULT_OK back.
        tap(form, form.getString(R.string.program_add_submit));
        Intent next = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(CompanyAddActivity.class.getName(), next.getComponent().getClassName());

        CompanyAddActivity company = open(CompanyAddActivity.class, next);
        company.nameTv.setText("新材科技有限公司");
        click(company.typeTv);
        pickInLatestDialog("民企");
        company.guiMoTv.setText("100人");
        company.addressTv.setText("嘉兴市南湖区");
        company.linkManTv.setText("周经理");
        company.telTv.setText("0573-12345678");
        company.mobileTv.setText("13712345678");
        company.emailTv.setText("zhou@xincai.example");
        tap(company, company.getString(R.string.queding));
        // The company form finishes itself only after its request returns, so the result code is
        // read after waiting for isFinishing.
        waitFor(company::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(company).getResultCode());

        JSONArray mine = data().getJSONArray("user_projects");
        // The project just sent is taken to be the last element of user_projects, i.e. the newest
        // entry.
        JSONObject sent = mine.getJSONObject(mine.size() - 1);
        assertEquals("新材料产业园项目", sent.getString("title"));
        assertEquals("新能源", sent.getString("industry"));
        assertEquals("扩建项目", sent.getString("project_type"));
        // No investment mode was picked, so the field is sent as an empty string.
        assertEquals("", sent.getString("investment_mode"));
        assertPicture(Color.RED, served(sent.getString("thumbnail")));
        assertEquals("2000", sent.getString("investment"));
        assertEquals("USD", sent.getString("investment_unit"));
        assertEquals("50亩", sent.getString("area"));
        assertEquals("1", sent.getString("is_pollution"));
        assertEquals("浙江", sent.getString("investment_region"));
        assertEquals("厂房和研发楼", sent.getString("description"));
        assertEquals("民企", sent.getString("enterprise_nature"));
        assertEquals("13712345678", sent.getString("enterprise_mobile_phone"));

        // not yet real-name authenticated: the success page leads to the audit
        Intent success = shadowOf(company).getNextStartedActivity();
        // The logged-in user is not real-name authenticated, so the page opened from the company
        // form's intent carries the authentication prompt.
        ProgramPostSuccessActivity done = open(ProgramPostSuccessActivity.class, success);
        assertTrue(texts(done).toString(), texts(done).contains("为了便于您分享该项目带来的收益，并确保准确度，请立即实名认证，便于您提款。感谢您支持示例平台！"));
        tap(done, done.getString(R.string.auth_to));
        // The auth button starts the audit screen and finishes the success page, as the next
        // assertion confirms.
        assertEquals(IdentityAuditActivity.class.getName(), started(done));
        assertTrue(done.isFinishing());
        // The back key is sent after that and starts HomeActivity.
        done.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertEquals(HomeActivity.class.getName(), started(done));

        // the form, told the next step succeeded, opens the uploads list
        shadowOf(form).receiveResult(next, Activity.RESULT_OK, null);
        // Receiving RESULT_OK for the company step makes the project form start MyUploadsActivity
        // and finish itself.
        assertEquals(MyUploadsActivity.class.getName(), started(form));
        assertTrue(form.isFinishing());
    }

    /** Required fields stop at the first empty one; a logged-out user is sent to log in; a real-name user's success. */
    @Test
    public void requiredFieldsAndLogin() throws Exception {
        // Logged out on purpose: the field checks run before the login check, so LoginActivity
        // appears only once every required field is filled.
        logOut();
        ProgramAddActivity form = open(ProgramAddActivity.class);
        // Each run shows the first still-empty required field, in order: name, industry, amount,
        // pollution, region; photo, type, unit, area and description are never filled, yet submit
        // still reaches the login step.
        Runnable ok = () -> tap(form, form.getString(R.string.program_add_submit));
        ok.run();
        assertEquals("名称不能为空", toast());
        form.nameTv.setText("项目");
        ok.run();
        assertEquals("请选择行业", toast());
        // Text is set directly instead of through the dialog, so the checks read the text views
        // themselves.
        form.hangYeTv.setText("新能源");
        ok.run();
        assertEquals("请输入投资额度", toast());
        form.cashTv.setText("10");
        ok.run();
        assertEquals("请选择是否有污染", toast());
        form.wuRanTv.setText("否");
        ok.run();
        assertEquals("请选择拟投资地区", toast());
        form.areaTv.setText("浙江");
        ok.run();
        assertEquals(LoginActivity.class.getName(), started(form));

        // Built with an empty ProgramInfo extra so the company form's checks run without the
        // project step; they fire in order name, type, contact, phone, mobile, and address and
        // size are left empty throughout.
        CompanyAddActivity company = Robolectric.buildActivity(CompanyAddActivity.class,
                new Intent().putExtra("programInfo", new extra.i.shiju.account.model.ProgramInfo())).setup().get();
        Runnable send = () -> tap(company, company.getString(R.string.queding));
        company.nameTv.setText("公司");
        send.run();
        assertEquals("请选择类型", toast());
        company.typeTv.setText("国企");
        send.run();
        assertEquals("请输入项目联系人", toast());
        company.linkManTv.setText("王");
        send.run();
        assertEquals("请输入电话", toast());
        company.telTv.setText("1");
        send.run();
        assertEquals("请输入手机", toast());

        // a real-name user is thanked and sent home
        logIn("13900000000", "654321");
        // Opened with no intent after logging in as a second user; this page carries only the
        // thanks, and its finish button sends the user home.
        ProgramPostSuccessActivity done = open(ProgramPostSuccessActivity.class);
        assertTrue(texts(done).contains("感谢您支持示例平台！"));
        tap(done, done.getString(R.string.finish));
        assertEquals(HomeActivity.class.getName(), started(done));
    }
}
