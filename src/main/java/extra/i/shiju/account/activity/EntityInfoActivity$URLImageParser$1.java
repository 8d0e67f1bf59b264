/*
 * Image load listener that fills one placeholder drawable. On completion it stores the bitmap,
 * sizes the drawable to the bitmap's pixel size and sets the text view's text again so the image
 * takes up space. Progress and failures are ignored, leaving the placeholder empty.
 */
package extra.i.shiju.account.activity;

import android.graphics.Bitmap;
import android.view.View;

import extra.i.common.image.ImageLoadListener;

class EntityInfoActivity$URLImageParser$1
        implements ImageLoadListener
{
    final EntityInfoActivity$URLImageParser parser;
    final EntityInfoActivity$URLDrawable drawable;

    EntityInfoActivity$URLImageParser$1(EntityInfoActivity$URLImageParser parser, EntityInfoActivity$URLDrawable drawable) {
        this.parser = parser;
        this.drawable = drawable;
    }

    @Override
    public void onProgress(int current, int total) {}

    @Override
    public void onLoadFailed(String url, View view, Throwable error) {}

    @Override
    public void onLoadComplete(View view, Bitmap bitmap)
    {
        drawable.bitmap = bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        drawable.setBounds(0, 0, width, height);
        parser.textView.invalidate();
        // invalidate only redraws. Setting the same text again rebuilds the layout, so the span
        // uses the new bounds, for example 640 by 480 instead of the initial zero size.
        parser.textView.setText(parser.textView.getText());
    }
}
