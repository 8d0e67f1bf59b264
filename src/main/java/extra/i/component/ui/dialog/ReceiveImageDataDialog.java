/*
 * Shows a full-width sheet at the bottom of the screen with camera, album and cancel choices. The
 * camera and album choices delegate to the TakePhotoHelper carried by the builder, and every
 * choice then dismisses the dialog. newBuilder attaches the helper, so click handlers depend on
 * builder having been set.
 */
package extra.i.component.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.WindowManager;

import butterknife.OnClick;

import extra.i.component.base.BaseDialogFragmentWithDelegate;
import extra.i.component.cdi.cmp.FragmentComponent;
import extra.i.component.helper.DeviceHelper;
import extra.i.component.helper.TakePhotoHelper;
import extra.i.shiju.R;

/**
 * 获取照片数据的对话框
 */

public class ReceiveImageDataDialog extends BaseDialogFragmentWithDelegate {

    ReceiveImageDataDialog$Builder builder;

    public static ReceiveImageDataDialog$Builder newBuilder(FragmentActivity activity, TakePhotoHelper helper) {
        // Attaches the helper at construction, since both photo handlers read
        // builder.takePhotoHelper.
        return new ReceiveImageDataDialog$Builder(activity).setHelper(helper);
    }

    @Override
    public int getLayoutId() {
        return R.layout.receive_image_data_dialog_layout;
    }

    @Override
    public void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        super.onViewState(savedInstanceState);
        // When closeIfRebuilt returns true for builder, onViewState stops here.
        if (closeIfRebuilt(builder)) return;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.windowAnimations = R.style.capture_image_dialog_animation;
        // Bottom gravity and screen width place the dialog as a full-width sheet along the lower
        // edge.
        lp.gravity = Gravity.BOTTOM;
        lp.width = DeviceHelper.getScreenWidth(getActivity());
    }

    @OnClick(R.id.openCamera)
    void openCamera() {
        // The helper is called before dismiss, while the fragment is still attached.
        builder.takePhotoHelper.openCamera();
        dismiss();
    }

    @OnClick(R.id.openAlbum)
    void openAlbum() {
        builder.takePhotoHelper.openAlbum();
        dismiss();
    }

    @OnClick(R.id.cancelDialog)
    void cancelDialog() {
        dismiss();
    }
}
