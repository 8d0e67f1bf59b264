package extra.i.component.helper;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;

import extra.i.component.ui.dialog.ReceiveImageDataDialog;

import java.io.File;

/**
 * 拍照/相册取图助手：拍照结果以请求码 4369 回到页面的 onActivityResult，照片文件由 getPhotoFile 取得.
 */
public class TakePhotoHelper {
    private static final int REQUEST_CAMERA = 4369;
    private static final int REQUEST_ALBUM = 4370;

    private final FragmentActivity activity;
    private final File folder;
    private File photoFile;

    public TakePhotoHelper(FragmentActivity activity, File folder) {
        this.activity = activity;
        this.folder = folder;
    }

    /** 弹出拍照/相册选择框 */
    public void takePhoto() {
        ReceiveImageDataDialog.newBuilder(activity, this).build();
    }

    /** 拍照，照片存入目录下新文件 */
    public void openCamera() {
        if (folder == null) {
            ToastHelper.showToast("缺少SD卡");
            return;
        }
        photoFile = new File(folder, System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** 从相册选图 */
    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /** 最近一次拍照的文件，未拍过为 null */
    public File getPhotoFile() {
        return photoFile;
    }
}
