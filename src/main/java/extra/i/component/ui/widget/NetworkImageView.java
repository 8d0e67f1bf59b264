/*
 * Image view that loads one of two URLs through Universal Image Loader: the selected URL while the
 * view is selected, the normal URL otherwise. It reloads whenever the URLs are set or the
 * selection changes.
 */
package extra.i.component.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Desc    : 自定义ImageView
 */
public class NetworkImageView extends ImageView {
    private String normalUrl;
    private String selectedUrl;

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUrls(String normalUrl, String selectedUrl) {
        this.normalUrl = normalUrl;
        this.selectedUrl = selectedUrl;
        loadImage();
    }

    private void loadImage() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        // Any load still pending for this view is cancelled first, so an earlier request cannot
        // replace the image chosen now.
        ImageLoader.getInstance().cancelDisplayTask(this);

        // When the URL for the current state is null or empty, nothing is loaded and the current
        // image stays.
        if (isSelected() && !TextUtils.isEmpty(selectedUrl))
            ImageLoader.getInstance().displayImage(selectedUrl, this, options);
        else if (!isSelected() && !TextUtils.isEmpty(normalUrl))
            ImageLoader.getInstance().displayImage(normalUrl, this, options);
    }

    @Override
    protected void dispatchSetSelected(boolean selected) {
        // Runs after the selected flag has changed, so loadImage sees the new state.
        super.dispatchSetSelected(selected);
        loadImage();
    }
}
