/*
 * Downloads one image per call on a new thread and decodes it into a Bitmap. It then posts the
 * outcome to the main looper, so the listener is only called on the main thread. nid and isAvatar
 * pass through unchanged so the caller can match the result to its request.
 */
package extra.i.oldCode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 在后台线程下载图片, 完成或失败后在主线程回调
 */
public class SyncImageLoader {

	public interface OnImageLoadListener {
		void onImageLoaded(Integer nid, Bitmap bitmap, boolean isAvatar);

		void onImageFailed(Integer nid, boolean isAvatar);
	}

	private final Handler handler = new Handler(Looper.getMainLooper());

	public void loadImage(final int nid, final String url, final OnImageLoadListener listener, final boolean isAvatar) {
		// There is no pool or cache: each call starts its own thread and fetches again.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					InputStream is = conn.getInputStream();
					try {
						// decodeStream returns null for data it cannot decode, which leads to
						// onImageFailed just like a network exception does.
						bitmap = BitmapFactory.decodeStream(is);
					} finally {
						// Closing in finally releases the stream and the connection even when
						// decoding throws.
						is.close();
						conn.disconnect();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Copied into a final local so that the posted Runnable can capture it.
				final Bitmap result = bitmap;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (result != null) {
							listener.onImageLoaded(nid, result, isAvatar);
						} else {
							listener.onImageFailed(nid, isAvatar);
						}
					}
				});
			}
		}).start();
	}
}
