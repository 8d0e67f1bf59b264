/*
 * Placeholder drawable for images inside HTML text. It draws nothing until a bitmap is assigned,
 * and then draws that bitmap at the top-left corner.
 */
package extra.i.shiju.account.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

/**
 * 使文字内容显示图片
 *
 */
public class EntityInfoActivity$URLDrawable
        extends BitmapDrawable
{
    /**
     * Assigned by the image load listener; it stays null if the load never completes.
     */
    protected Bitmap bitmap;
    final EntityInfoActivity activity;

    public EntityInfoActivity$URLDrawable(EntityInfoActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void draw(Canvas canvas)
    {
        if (this.bitmap != null) {
            canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, getPaint());
        }
    }
}
