/*
 * Shows six builder-made popups on the about screen, then recreates the activity and checks that
 * none of them is restored. ImageCodeDialog is checked to be present before the rotation, which
 * shows the popups really were added.
 */
package extra.i.component.ui.dialog;

import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;

import extra.i.component.helper.DialogHelper;
import extra.i.oldCode.JobKit;
import extra.i.oldCode.model.BaseInfo;
import extra.i.shiju.common.activity.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Popups that take their content from a builder close when the system rebuilds them (here on a
 * rotation) without it, instead of crashing the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RebuiltDialogsTest extends JobKit {

    @Test
    public void rotationClosesBuilderPopups() throws Exception {
        ActivityController<AboutActivity> screen = Robolectric.buildActivity(AboutActivity.class).setup();
        AboutActivity activity = screen.get();
        DialogHelper.showListBottomDialog(activity, "请选择行业", Arrays.asList("农业"), Gravity.CENTER, null);
        DialogHelper.showListBottomWithImgDialog(activity, "请选择银行", new ArrayList<BaseInfo>(), 16, null);
        new RegisterSuccessDialog$Builder(activity, "注册成功").build();
        ImageCodeDialog.createBuilder(activity, "13812345678", "reg").build();
        DialogHelper.showImagePreviewDialog(activity, "");
        new ReceiveImageDataDialog$Builder(activity).build();
        ShareDialog.builder(activity).build();
        // Runs the posted fragment transactions so the popups are actually added before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("image_code_dialog"));

        // recreate rebuilds the activity and its fragments from saved state, where the builders'
        // content is absent.
        FragmentManager rotated = screen.recreate().get().getSupportFragmentManager();
        shadowOf(Looper.getMainLooper()).idle();
        // The tags the test expects each popup to use; any one still found after the rotation
        // fails the test, with its tag as the message.
        for (String tag : new String[] {"底部弹出框", "注册成功弹框", "image_code_dialog", "图片预览弹框", "获取图片数据弹框", "share_dialog"}) {
            assertNull(tag, rotated.findFragmentByTag(tag));
        }
    }
}
