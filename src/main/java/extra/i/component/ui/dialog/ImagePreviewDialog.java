/*
 * Dialog fragment that displays the builder's image URL through ImgHelper and closes when the back
 * button is pressed. onActivityCreated writes the screen width into the window attributes.
 * onViewState stops early through closeIfRebuilt before reading builder, and only otherwise loads
 * the image.
 */
package extra.i.component.ui.dialog;

import extra.i.R;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import extra.i.component.base.BaseDialogFragmentWithDelegate;
import extra.i.component.cdi.cmp.FragmentComponent;
import extra.i.component.helper.DeviceHelper;
import extra.i.component.helper.ImgHelper;

public class ImagePreviewDialog extends BaseDialogFragmentWithDelegate {

    ImagePreviewDialog$Builder builder;
    @Bind(R.id.image)
    ImageView image;

    /**
     * 创建生成器
     */
    public static ImagePreviewDialog$Builder createBuilder(FragmentActivity activity, String imageUrl) {
        return new ImagePreviewDialog$Builder(activity).setImageUrl(imageUrl);
    }

    @OnClick(R.id.back)
    void onClose() {
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Writes the screen width from DeviceHelper into the window's layout attributes.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = DeviceHelper.getScreenWidth(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_image_preview;
    }

    @Override
    public void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {

        super.onViewState(savedInstanceState);
        // Returning here avoids reading builder.imageUrl when closeIfRebuilt reports true.
        if (closeIfRebuilt(builder)) return;

        ImgHelper.displayImage(image, builder.imageUrl);
    }

}
