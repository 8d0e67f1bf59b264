/*
 * Item click callback that receives the clicked view and its adapter position.
 */
package extra.i.component.base;

import android.view.View;

public interface BaseRecyclerAdapter$OnItemClickEvent {
    void onItemClick(View view, int position);
}
