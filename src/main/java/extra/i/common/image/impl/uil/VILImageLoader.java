/*
 * Adapts Universal-Image-Loader to ImageDisplayLoader. Both display calls pass the URL, the view
 * and the single options object given at construction to ImageLoader.displayImage. The listener
 * variant wraps the ImageLoadListener twice: a SimpleImageLoadingListener handles failure and
 * completion, and an ImageLoadingProgressListener handles progress. Each library callback is
 * translated to the matching listener method.
 */
package extra.i.common.image.impl.uil;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import extra.i.common.image.ImageDisplayLoader;
import extra.i.common.image.ImageLoadListener;

/**
 * ImageDisplayLoader 的 Universal-Image-Loader 实现，全部使用同一份默认 options。
 */
public class VILImageLoader implements ImageDisplayLoader {

    private final ImageLoader imageLoader;

    private final DisplayImageOptions options;

    /**
     * Both the loader and the options come from the caller; this class builds no configuration of
     * its own.
     */
    public VILImageLoader(ImageLoader imageLoader, DisplayImageOptions options) {
        this.imageLoader = imageLoader;
        this.options = options;
    }

    @Override
    public void display(ImageView view, String url) {
        // Without a listener, failures and completion go unreported to the caller.
        imageLoader.displayImage(url, view, options);
    }

    /**
     * A cancelled load reaches the listener as nothing.
     */
    @Override
    public void display(ImageView view, String url, final ImageLoadListener listener) {
        imageLoader.displayImage(url, view, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // The listener gets only the cause throwable; the FailReason type is dropped.
                listener.onLoadFailed(imageUri, view, failReason.getCause());
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                listener.onLoadComplete(view, loadedImage);
            }
        }, new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
                listener.onProgress(current, total);
            }
        });
    }
}
