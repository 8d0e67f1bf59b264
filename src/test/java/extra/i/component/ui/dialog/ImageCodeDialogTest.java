/*
 * Builds an ImageCodeDialog for a phone number and the token reg over AboutActivity, and checks
 * that its web view loads the captcha image URL, with that token, under the Backend base URL. A
 * submit with empty input shows a toast and keeps the dialog open. After the code the store issued
 * for that token is typed in, submit hands it to the callback once and the dialog is dismissed.
 */
package extra.i.component.ui.dialog;

import extra.i.oldCode.Backend;
import extra.i.oldCode.JobKit;
import extra.i.shiju.common.activity.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The captcha popup shows the image the server issues for the phone/token, refuses an empty
 * code and hands a typed one to its caller.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageCodeDialogTest extends JobKit {

    @Test
    public void captchaIsShownAndTheTypedCodeHandedOn() throws Exception {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        List<String> codes = new ArrayList<>();
        // The submit callback adds each code it receives to the list, so the list shows how many
        // times it fired and with which value.
        ImageCodeDialog dialog = ImageCodeDialog.createBuilder(activity, "13812345678", "reg")
                .setSubmitCallback(codes::add).build();
        waitFor(() -> shadowOf(dialog.axdWebView).getLastLoadedUrl() != null);
        assertEquals(Backend.start().baseUrl() + "/app/common/imgCode/image?token=reg", shadowOf(dialog.axdWebView).getLastLoadedUrl());
        // Reads back the code the backend store issued for token reg, so the typed value matches
        // it.
        String code = store().imageCode("reg");
        assertNotNull(code);

        click(dialog.getDialog().findViewById(extra.i.shiju.R.id.submit));
        assertEquals("请输入图形验证码", toast());
        assertTrue(dialog.getDialog().isShowing());

        dialog.imageCodeEdit.setText(code);
        click(dialog.getDialog().findViewById(extra.i.shiju.R.id.submit));
        assertEquals("[" + code + "]", codes.toString());
        // A null dialog shows the fragment dismissed itself after the valid submit.
        assertNull(dialog.getDialog());
    }
}
