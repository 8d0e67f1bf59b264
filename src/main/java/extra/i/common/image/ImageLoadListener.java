/*
 * Callbacks that report a load's progress counts, a failure with its cause, or the finished bitmap
 * with its view.
 */
package extra.i.common.image;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 图片加载回调。
 */
public interface ImageLoadListener {

    void onProgress(int current, int total);

    void onLoadFailed(String url, View view, Throwable error);

    void onLoadComplete(View view, Bitmap bitmap);
}
