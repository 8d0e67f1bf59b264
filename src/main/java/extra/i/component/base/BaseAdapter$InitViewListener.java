/*
 * Callback that ViewHolderFactory.findView runs on a view the first time it caches it.
 */
package extra.i.component.base;

import android.view.View;

public interface BaseAdapter$InitViewListener {
    void onInitView(View view);
}
