/*
 * Plain settings holder read by ImageUploadDialog: host activity, album option, result callback
 * and an existing image path.
 */
package extra.i.component.ui.dialog;

import extra.i.component.base.TempBaseActivity;

public class ImageUploadDialog$Builder {
    //上下文
    TempBaseActivity activity;
    //是否显示从相册选择
    public boolean showAlbum;
    //回调
    public ImageUploadDialog$UploadCallBack callback;
    //已有照片路径
    public String imagePath;
}
