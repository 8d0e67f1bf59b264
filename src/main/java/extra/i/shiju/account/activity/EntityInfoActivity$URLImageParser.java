/*
 * Html.ImageGetter for the entity body. For each image source it returns an empty URLDrawable at
 * once and starts an asynchronous load. When the load finishes, the listener fills that drawable
 * and refreshes textView.
 */
package extra.i.shiju.account.activity;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import extra.i.component.helper.ImgHelper;

/**
 * 使文字内容显示图片
 *
 */
public class EntityInfoActivity$URLImageParser
        implements Html.ImageGetter
{
    final EntityInfoActivity activity;
    TextView textView;

    public EntityInfoActivity$URLImageParser(EntityInfoActivity activity, TextView textView)
    {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source)
    {
        EntityInfoActivity$URLDrawable drawable = new EntityInfoActivity$URLDrawable(activity);
        // The new ImageView only serves as a load target for ImgHelper; the returned drawable, not
        // this view, is what shows the picture in the text.
        ImgHelper.displayWithListener(new ImageView(activity.context), source, new EntityInfoActivity$URLImageParser$1(this, drawable));
        return drawable;
    }
}
