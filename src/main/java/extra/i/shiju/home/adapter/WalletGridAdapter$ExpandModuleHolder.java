/*
 * Holds the child views of one wallet grid cell so that WalletGridAdapter.getView finds them once
 * when the cell is inflated and reuses them each time that cell is recycled.
 */
package extra.i.shiju.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class WalletGridAdapter$ExpandModuleHolder {

    public ImageView iconImage;
    public TextView titleText;
    public TextView badgeText;
    public ImageView cornerImage;
    public TextView subheadText;
    public View itemView;

    final WalletGridAdapter adapter;

    public WalletGridAdapter$ExpandModuleHolder(WalletGridAdapter adapter) {

        this.adapter = adapter;
    }
}
