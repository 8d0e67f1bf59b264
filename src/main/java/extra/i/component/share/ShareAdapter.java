/*
 * Binds each SharePlatForm item to a row built from layout_share_item, showing the item's icon and
 * title. A tap on the row's button goes to the listener set through setSelectListener.
 */
package extra.i.component.share;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import extra.i.component.base.BaseAdapter;
import extra.i.component.base.BaseAdapter$ViewHolderFactory;
import extra.i.shiju.R;

import javax.inject.Inject;

public class ShareAdapter extends BaseAdapter<SharePlatForm> {


    /**
     * The click handler reads this field when the tap happens, not when the row is bound, so it
     * can be set or replaced after rows exist. It has no null check, so it must be set before any
     * item is tapped.
     */
    OnSelectListener selectListener;

    @Inject
    public ShareAdapter(Context context) {
        super(context , R.layout.layout_share_item);
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void bindView(BaseAdapter$ViewHolderFactory factory, int position) {
        final SharePlatForm item = getItem(position) ;
        View b = factory.findView(R.id.btn_share) ;
        ImageView iv = (ImageView) factory.findView(R.id.iv_share) ;
        TextView tv = (TextView) factory.findView(R.id.tv_share) ;
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectListener.onSelect(item);
            }
        });

        iv.setImageResource(item.icon);
        tv.setText(item.title);

    }


    public interface OnSelectListener {
        void onSelect(SharePlatForm type);
    }
}
