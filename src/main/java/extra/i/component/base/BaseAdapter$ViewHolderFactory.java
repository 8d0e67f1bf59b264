/*
 * Caches the child views of one list row by id, so findViewById runs once per id. BaseAdapter
 * stores an instance as the row view's tag and hands it to bindView each time the row is reused.
 */
package extra.i.component.base;

import android.util.SparseArray;
import android.view.View;

/**
 * Holder工厂
 */
public class BaseAdapter$ViewHolderFactory {

    /**
     * Maps a view id to the view found under rootView and is filled lazily by findView.
     */
    public SparseArray<View> views;
    private View rootView;
    private BaseAdapter adapter;

    public BaseAdapter$ViewHolderFactory(BaseAdapter adapter, View rootView) {
        this.adapter = adapter;
        this.rootView = rootView;
        views = new SparseArray<>();
    }

    /**
     * 根据Id获取对应的View
     *
     * @param id
     * @return
     */
    public View findView(int id) {
        return findView(id, null);
    }

    /**
     * On a cache miss the row is searched and the result stored, and only then does listener run,
     * so one-time setup is not repeated on reuse. An id absent from the row stores null, which
     * misses again next time and repeats both the search and the listener.
     */
    public View findView(int id, BaseAdapter$InitViewListener listener) {
        View view = views.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            views.put(id, view);
            if (listener != null) {
                listener.onInitView(view);
            }
        }
        return view;
    }

}
