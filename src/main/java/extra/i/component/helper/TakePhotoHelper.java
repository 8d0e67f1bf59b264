/*
 * Gets a photo from the camera or from the album into a new file under the given folder.
 * openCamera and openAlbum both name the file before starting the picker, and getPhotoFile returns
 * it afterwards. The album path runs through a headless AlbumFragment that copies the picked image
 * into that file and then re-enters the page's onActivityResult with the camera request code, so
 * the page handles only one code. takePhoto only shows the chooser dialog, which is handed this
 * helper.
 */
package extra.i.component.helper;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;

import extra.i.component.ui.dialog.ReceiveImageDataDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

/**
 * 拍照/相册取图助手：拍照和相册选图的结果都以请求码 4369 回到页面的 onActivityResult，照片文件由 getPhotoFile 取得.
 */
public class TakePhotoHelper {
    private static final int REQUEST_CAMERA = 4369;
    /**
     * Only AlbumFragment sees this code; the page never receives it.
     */
    private static final int REQUEST_ALBUM = 4370;

    private final FragmentActivity activity;
    /**
     * A null folder makes openCamera and openAlbum show a toast and start nothing.
     */
    private final File folder;
    /**
     * Replaced on each openCamera or openAlbum call, even if the user then cancels, so it can name
     * a file that was never written.
     */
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
        // The name is the current time in milliseconds plus .jpg, for example 1500000000000.jpg.
        photoFile = new File(folder, System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes straight to this file URI, so the photo is found through photoFile
        // and not through the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** 从相册选图，选中的图片复制到目录下新文件 */
    public void openAlbum() {
        if (folder == null) {
            ToastHelper.showToast("缺少SD卡");
            return;
        }
        photoFile = new File(folder, System.currentTimeMillis() + ".jpg");
        AlbumFragment fragment = new AlbumFragment();
        fragment.helper = this;
        activity.getFragmentManager().beginTransaction().add(fragment, "album").commit();
        // executePendingTransactions attaches the fragment right away; a fragment that is not
        // attached cannot call startActivityForResult.
        activity.getFragmentManager().executePendingTransactions();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Started from the fragment so the result arrives in AlbumFragment.onActivityResult
        // instead of the page.
        fragment.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * 相册结果回到此 fragment（页面的 onActivityResult 只认 4369）：图片复制到照片文件后，
     * 以 4369 调用页面受保护的 onActivityResult，页面照拍照结果读取 getPhotoFile.
     */
    public static class AlbumFragment extends Fragment {
        TakePhotoHelper helper;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Removed first so the fragment goes away on every path, including cancel and failure.
            getFragmentManager().beginTransaction().remove(this).commit();
            // helper is set only in openAlbum, so a fragment the system recreated has a null
            // helper and stops here.
            if (resultCode != Activity.RESULT_OK || data == null || helper == null) {
                return;
            }
            try {
                InputStream in = getActivity().getContentResolver().openInputStream(data.getData());
                OutputStream out = new FileOutputStream(helper.photoFile);
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
                out.close();
                // Activity.onActivityResult is protected, so it is reached through reflection;
                // invoke still dispatches to the page's override. The album intent is passed as
                // data, so the page should read getPhotoFile and not the intent.
                Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onResult.setAccessible(true);
                onResult.invoke(getActivity(), REQUEST_CAMERA, Activity.RESULT_OK, data);
            } catch (Exception e) {
                // A failure in the copy or in the reflective call ends only in a toast, and the
                // page is not called.
                ToastHelper.showToast("读取图片失败");
            }
        }
    }

    /** 最近一次拍照的文件，未拍过为 null */
    public File getPhotoFile() {
        return photoFile;
    }
}
