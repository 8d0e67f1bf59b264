/*
 * Forwards image loads into an ImageView to the injected ImageDisplayLoader, with or without a
 * listener for the outcome.
 */
package extra.i.component.helper;

import android.widget.ImageView;

import extra.i.common.image.ImageDisplayLoader;
import extra.i.common.image.ImageLoadListener;

/**
 * 图片加载助手.
 */
public class ImgHelper {
    /**
     * Taken from CDIHelper when the class first loads, so injection has to finish before the first
     * display call.
     */
    private static ImageDisplayLoader loader = CDIHelper.getInstance().imageDisplayLoader;

    /** 加载url图片到ImageView. */
    public static void displayImage(ImageView imageView, String url) {
        loader.display(imageView, url);
    }

    /** 加载url图片到ImageView，并回调加载结果. */
    public static void displayWithListener(ImageView imageView, String url, ImageLoadListener listener) {
        loader.display(imageView, url, listener);
    }
}
