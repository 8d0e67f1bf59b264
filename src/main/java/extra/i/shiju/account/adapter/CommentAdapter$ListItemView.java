/*
 * Caches one comment row's views so CommentAdapter finds them only once.
 */
package extra.i.shiju.account.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CommentAdapter$ListItemView {
    public ImageView image;
    public TextView name;
    public TextView date;
    public TextView summary;
}
