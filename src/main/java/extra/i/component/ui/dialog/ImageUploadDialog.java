/*
 * Bottom-anchored dialog fragment that lets the user take a photo, pick one from the album,
 * preview an existing image or cancel. onViewState picks a timestamped jpg path, configures the
 * buttons from the builder and registers the dialog with the host activity. The camera and album
 * buttons start activities through builder.activity with request codes 1 and 2, then dismiss.
 * Results handled in onActivityResult are compressed into photoPath and uploaded through
 * CommonManager on a TaskHelper task. The callback receives the URL, and the local file is then
 * deleted.
 */
package extra.i.component.ui.dialog;

import extra.i.R;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import extra.i.common.file.FileUtils;
import extra.i.common.http.IResult;
import extra.i.component.base.BaseDialogFragmentWithDelegate;
import extra.i.component.cdi.cmp.FragmentComponent;
import extra.i.component.constants.Apis;
import extra.i.component.helper.DeviceHelper;
import extra.i.component.helper.DialogHelper;
import extra.i.component.helper.TaskHelper;
import extra.i.component.helper.ToastHelper;
import extra.i.component.helper.UIHelper;
import extra.i.component.thread.ApiTask;
import extra.i.shiju.common.model.manager.CommonManager;

import java.io.File;

/**
 * 用于上传图片
 */
public class ImageUploadDialog extends BaseDialogFragmentWithDelegate implements View.OnClickListener {


    /**
     * 弹框参数
     */
    ImageUploadDialog$Builder builder;

    /**
     * 照片文件
     */
    private File photoFile;
    /**
     * Both the camera output and every compressed copy go to this path; onViewState sets it to a
     * new timestamped name.
     */
    String photoPath = "";
    private Button retakeButton;
    private Button captureButton;
    private Button cancelButton;
    private Button albumButton;

    /**
     * Created once in onViewState and reused for every upload.
     */
    CommonManager uploadManager = null;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_upload_image;
    }

    @Override
    public void inject(FragmentComponent component) {

        component.inject(this);
    }

    /**
     * All four buttons share this dialog as their click listener, and onClick tells them apart by
     * view id.
     */
    @Override
    public void bindView(View v) {
        super.bindView(v);
        retakeButton = (Button) v.findViewById(R.id.retake_button);
        captureButton = (Button) v.findViewById(R.id.capture_button);
        cancelButton = (Button) v.findViewById(R.id.cancel_button);
        albumButton = (Button) v.findViewById(R.id.album_button);

        retakeButton.setOnClickListener(this);
        captureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
    }


    @Override
    public void onViewState(Bundle savedInstanceState) {
        super.onViewState(savedInstanceState);
        if (closeIfRebuilt(builder)) return;

        // The path is the upload directory plus a timestamp-based ".jpg" name, so each showing
        // gets a fresh file.
        photoPath = FileUtils.getUploadImageDir(builder.activity) + FileUtils.timestampName(".jpg");
        if (uploadManager == null) {
            uploadManager = new CommonManager();
        }


        //如果已经存有图片显示图片
        if (TextUtils.isEmpty(builder.imagePath) || !UIHelper.isHttpUrl(builder.imagePath)) {
            // The preview button and the retake label appear only when imagePath is a non-empty
            // http URL; an empty or local path gets the plain capture label and hides the preview
            // button.
            captureButton.setText("拍照");
            retakeButton.setVisibility(View.GONE);
        } else {
            captureButton.setText("重拍");
            retakeButton.setVisibility(View.VISIBLE);
        }
        if (builder.showAlbum) {
            albumButton.setVisibility(View.VISIBLE);
        } else {
            albumButton.setVisibility(View.GONE);
        }

        // Registers this dialog with the host activity; unregister's onDismissUploadDialog is the
        // counterpart.
        builder.activity.onShowUploadDialog(this);

    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Uses the dialog_bottom style for window animations and anchors the window at the bottom
        // at full screen width.
        params.windowAnimations = R.style.dialog_bottom;

        //set gravity:bottom
        params.gravity = Gravity.BOTTOM;
        params.width = DeviceHelper.getScreenWidth(getActivity());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.retake_button) {

            // Opens the existing remote image in ImagePreviewDialog through DialogHelper.
            DialogHelper.showImagePreviewDialog(getActivity(), builder.imagePath);

            dismiss();

        } else if (id == R.id.capture_button) {

            // The camera is launched before dismissing, and the launch goes through
            // builder.activity.
            takePhoto();
            dismiss();

        } else if (id == R.id.cancel_button) {

            dismiss();

        } else if (id == R.id.album_button) {

            pickFromAlbum();
            dismiss();

        }
    }

    /**
     * 调用相册
     */
    private void pickFromAlbum() {

        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");

        builder.activity.startActivityForResult(intent, 2);
    }

    /**
     * 调用拍照
     */
    private void takePhoto() {

        //调用照相机
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            // The camera is started only when the external storage state is MEDIA_MOUNTED.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            //定义个新文件
            photoFile = new File(photoPath);

            // EXTRA_OUTPUT makes the camera write the image to photoFile, which is why the
            // request-1 branch reads photoPath and ignores data.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));

            builder.activity.startActivityForResult(intent, 1);
        } else {

            ToastHelper.showToast("缺少SD卡");
            // Without mounted storage, a toast is shown and the dialog unregisters from the
            // activity.
            unregister();
        }
    }

    /**
     * Handle activity result
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Nothing happens unless the result is OK and a callback is set.
        if (resultCode == Activity.RESULT_OK && builder.callback != null) {
            if (requestCode == 1) {
                // Source and destination are the same, so the camera image is compressed in place;
                // a null file is reported as photo-not-found.
                File file = FileUtils.saveCompressedImage(photoPath, photoPath);
                if (file != null) {
                    uploadPhoto(file);
                } else {
                    builder.callback.onUploadError(builder.activity.getString(R.string.err_photo_not_found));
                }


            } else if (requestCode == 2 && null != data) {

                //获取选择图片的uri
                Uri uri = data.getData();

                if (null != uri) {

                    // The URI's own path is the fallback when the cursor yields no DATA column.
                    String imagePath = uri.getPath();

                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = builder.activity.getContentResolver().query(
                            uri,
                            filePathColumn,
                            null,
                            null,
                            null
                    );

                    if (null != cursor) {

                        try {
                            // getColumnIndex returns -1 for a missing column and moveToFirst
                            // returns false on an empty cursor; either way the URI path is kept.
                            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                            if (columnIndex >= 0 && cursor.moveToFirst()) {
                                imagePath = cursor.getString(columnIndex);
                            }
                        } finally {
                            // finally closes the cursor even if reading throws.
                            cursor.close();
                        }
                    }

                    if (!TextUtils.isEmpty(imagePath)) {

                        // The album image is compressed into photoPath, so the user's original
                        // file stays untouched and only the copy is deleted after upload.
                        File file = FileUtils.saveCompressedImage(imagePath, photoPath);
                        if (file != null) {
                            uploadPhoto(file);
                        }
                    } else {

                        builder.callback.onUploadError(builder.activity.getString(R.string.err_photo_not_found));
                    }
                }
            }
        }
    }

    /**
     * 上传照片
     */
    private void uploadPhoto(final File file) {

        // The task is keyed by the upload API's string. compute performs the upload through
        // CommonManager, and its result is passed to onResult.
        TaskHelper.execute(Apis.upload.toString(), new ApiTask<String>(builder.activity) {
            @Override
            public IResult<String> compute() {

                IResult<String> result = uploadManager.uploadFile(file);

                return result;
            }

            @Override
            public void onResult(IResult<String> result) {
                super.onResult(result);

                // The result data is taken as the uploaded image's URL.
                String url = result.getData();
                builder.callback.onUploadSuccess(url);
                // After success is reported, the compressed file at photoPath is deleted.
                ToastHelper.showToast("照片上传成功");
                //删除原路径文件
                FileUtils.deletePath(photoPath);
            }
        });
    }

    /**
     * 从作用域取消注册
     */
    public void unregister() {
        // Tells the host activity the dialog is gone; it is the counterpart of onShowUploadDialog.
        builder.activity.onDismissUploadDialog(this);
    }
}
