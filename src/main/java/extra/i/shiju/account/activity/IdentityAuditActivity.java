/*
 * Screen for submitting an identity photo under the "park_user" or "real_name" audit type. On
 * setup it disables both buttons and starts two background loads: user info, which saves a
 * refreshed user record, and audit status, which sets canAudit, the tip and the buttons. A tap on
 * the photo area starts capture when this is allowed, onActivityResult compresses and previews the
 * image, and a button tap then sets auditType and starts the upload.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import extra.i.common.file.FileUtils;
import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.constants.Logs;
import extra.i.component.helper.DeviceHelper;
import extra.i.component.helper.FolderHelper;
import extra.i.component.helper.TakePhotoHelper;
import extra.i.component.helper.TaskHelper;
import extra.i.oldCode.util.StringUtil;

import java.io.File;

public class IdentityAuditActivity extends TempBaseActivity {

    public static final String TAG = IdentityAuditActivity.class.getSimpleName();
    @Bind(R.id.btnYuanQu) Button btnYuanQu;
    @Bind(R.id.btnCommon) Button btnCommon;
    private FrameLayout photoContainer;
    private Bitmap photoBitmap;
    private ImageView photoImage;
    private ImageView placeholderImage;
    /**
     * These package-private fields are read and written by the listener and task classes in this
     * package: canAudit is set by the audit-status task, and fileBytes and auditType are read by
     * the upload task.
     */
    TextView tipText;
    TakePhotoHelper takePhotoHelper;
    byte[] fileBytes;
    boolean canAudit;
    String auditType = "";


    @Override
    public void inject(ActivityComponent component) {
        component.injectIdentityAuditActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_audit;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        setTitle(R.string.title_identity_audit);

        initViews();
        // initViews runs first so that tipText and the buttons are already set up before any task
        // callback touches them.
        initHelperAndLoad();
    }

    private void initHelperAndLoad() {
        takePhotoHelper = new TakePhotoHelper(this, FolderHelper.getPhotoFolder());
        loadUserInfo();
        loadAuditStatus();
    }

    private void initViews() {
        photoImage = (ImageView) findViewById(R.id.image);
        placeholderImage = (ImageView) findViewById(R.id.image_placeholder);
        photoContainer = (FrameLayout) findViewById(R.id.image_container);

        photoContainer.setOnClickListener(new IdentityAuditActivity$1(this));

        tipText = (TextView) findViewById(R.id.tip_text);
        btnYuanQu.setEnabled(false);
        btnCommon.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with request code 4369 is handled; a cancelled capture leaves any
        // earlier photo and bytes in place.
        if (resultCode == RESULT_OK && requestCode == 4369) {
            File file = takePhotoHelper.getPhotoFile();
            if (file != null) {
                // The preview is decoded from the compressed bytes, so the image shown is the one
                // that will be uploaded.
                fileBytes = FileUtils.compressImageBytes(file.getPath());
                photoBitmap = FileUtils.decodeBitmap(fileBytes);
                if (fileBytes != null && photoBitmap != null) {
                    Logs.defaultsScheduler.log(TAG + ".upLoadImg(), fileByte.length = " + fileBytes.length);
                    // The height comes from StringUtil.scaleValue, given the bitmap width, the
                    // bitmap height and the screen width, and the same value is applied to the
                    // image and its container so their heights stay equal.
                    int newHeight = StringUtil
                            .scaleValue(photoBitmap.getWidth(), photoBitmap.getHeight(),
                                    DeviceHelper.getScreenWidth(this));
                    photoImage.getLayoutParams().height = newHeight;
                    photoImage.setImageBitmap(photoBitmap);
                    photoContainer.getLayoutParams().height = newHeight;

                    photoImage.setVisibility(View.VISIBLE);
                    placeholderImage.setVisibility(View.GONE);
                }
            }
        }
    }

    private void loadUserInfo() {
        TaskHelper.execute("getUserInfoTask", new IdentityAuditActivity$2(this, this));
    }

    private void loadAuditStatus() {
        TaskHelper.execute("AuditStatusTask", new IdentityAuditActivity$3(this, this));
    }

    private void uploadCardFile() {
        TaskHelper.execute("cardFileUpload", new IdentityAuditActivity$4(this, this));
    }

    @OnClick({R.id.btnYuanQu, R.id.btnCommon})
    public void onClick(View v) {
        // Button taps do nothing until a photo has been decoded; the switch sets auditType before
        // the upload task reads it.
        if (this.photoBitmap != null) {
            switch (v.getId()) {
                case R.id.btnYuanQu:
                    auditType = "park_user";
                    break;
                case R.id.btnCommon:
                    auditType = "real_name";
                    //普通实名
                    break;
            }
            uploadCardFile();
        }
    }
}
