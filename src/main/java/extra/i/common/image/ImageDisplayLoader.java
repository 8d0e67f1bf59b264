/*
 * Loads a URL's image into an ImageView, optionally reporting to an ImageLoadListener.
 */
package extra.i.common.image;

import android.widget.ImageView;

/**
 * 图片显示：把 url 对应的图片加载进 ImageView（ImgHelper 经由它加载）。
 */
public interface ImageDisplayLoader {

    void display(ImageView view, String url);

    void display(ImageView view, String url, ImageLoadListener listener);
}
