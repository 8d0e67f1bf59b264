/*
 * Fills item_list_with_img rows from a list of BaseInfo items, each row showing the item's name
 * with the stored gravity and an image loaded from the item's url.
 */
package extra.i.component.ui.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import extra.i.R;
import extra.i.component.base.BaseAdapter;
import extra.i.component.base.BaseAdapter$ViewHolderFactory;
import extra.i.component.helper.ImgHelper;
import extra.i.oldCode.model.BaseInfo;

import java.util.List;

public class ListBottomWithImgDialog$ListAdapter extends BaseAdapter<BaseInfo> {

    private int gravity;

    /**
     * gravity takes Gravity flags, for example Gravity.CENTER_VERTICAL, and is applied only to
     * each row's text view, not to the image.
     */
    public ListBottomWithImgDialog$ListAdapter(Context context, List<BaseInfo> datas, int gravity) {
        super(context, R.layout.item_list_with_img);
        setList(datas);
        this.gravity = gravity;
    }

    @Override
    public void bindView(BaseAdapter$ViewHolderFactory holder, int position) {

        TextView textView = (TextView) holder.findView(R.id.text1);
        ImageView img = (ImageView) holder.findView(R.id.logo);

        textView.setGravity(gravity);

        // Each row reads its own BaseInfo; getName fills the text, and ImgHelper.displayImage puts
        // the image at getUrl into the logo view.
        BaseInfo info = getItem(position);
        textView.setText(info.getName());
        ImgHelper.displayImage(img, info.getUrl());

    }
}
