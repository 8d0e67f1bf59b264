/*
 * Holds the views of one promotion row, looked up once when the holder is made, so
 * PromotionAdapter.bindSubjectHolder can fill and wire them without searching the layout again.
 */
package extra.i.shiju.home.adapter;

import extra.i.shiju.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Field names follow the view ids in activity_promotion_item, which createSubjectHolder inflates
 * for each holder.
 */
public class PromotionAdapter$SubjectHolder extends RecyclerView.ViewHolder{
    final PromotionAdapter adapter;

    public View container;
    public ImageView image;
    public TextView title;
    public TextView description;
    public TextView likeCount;
    public TextView timeLabel;
    public PromotionAdapter$SubjectHolder(PromotionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        container = view.findViewById(R.id.item_container);
        image = (ImageView)view.findViewById(R.id.item_image);
        title = (TextView)view.findViewById(R.id.title);
        description = (TextView)view.findViewById(R.id.description);
        likeCount = (TextView)view.findViewById(R.id.like_count);
        timeLabel = (TextView)view.findViewById(R.id.time_label);
    }
}
