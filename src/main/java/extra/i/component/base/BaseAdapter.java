/*
 * List adapter that keeps its items in an ArrayList and inflates each new row from
 * getLayoutId(position). Recycled rows are reused through the ViewHolderFactory kept in the row's
 * tag, and subclasses fill rows in bindView. clear, setData and addAll each call
 * notifyDataSetChanged after changing the list.
 */
package extra.i.component.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class BaseAdapter<T> extends BasePageAdapter<T>{

    /**
     * Zero unless the two-argument constructor is used; by default getLayoutId returns it for
     * every position.
     */
    private int layoutId;
    private Context context;
    /**
     * Returned as-is by getItems, so edits made through that list are not followed by a
     * notification.
     */
    private List<T> items;

    public BaseAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public BaseAdapter(Context context, int layoutId) {
        this(context);
        this.layoutId = layoutId;
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public final void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * A null collection throws from addAll, which is why setList checks for null first.
     */
    @Override
    public final void setData(Collection<? extends T> data) {
        // Appends without clearing, then notifies. setList clears first.
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Wraps the array with Arrays.asList and appends it; a null array throws, which setArray
     * guards against.
     */
    public final void addAll(T[] array) {
        items.addAll(Arrays.asList(array));
        notifyDataSetChanged();
    }

    /**
     * A new row is inflated with no parent and given a fresh factory as its tag. A recycled row
     * takes its factory back from the tag, so its cached child views are reused.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);

        BaseAdapter$ViewHolderFactory viewFactory;

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(getLayoutId(position), null);
            viewFactory = new BaseAdapter$ViewHolderFactory(this, convertView);
            convertView.setTag(viewFactory);
        } else {
            viewFactory = (BaseAdapter$ViewHolderFactory) convertView.getTag();
        }

        bindView(viewFactory, position);
        return convertView;
    }

    /**
     * 按位置返回布局id，默认为构造时传入的布局
     */
    public int getLayoutId(int position) {
        return layoutId;
    }

    /**
     * A null array leaves the adapter empty. Clearing and adding each send a notification.
     */
    public void setArray(T... array) {
        clear();
        if (array != null) {
            addAll(array);
        }
    }

    /**
     * Same clear-then-fill as setArray, for a list; null leaves the adapter empty.
     */
    public void setList(List<? extends T> list) {
        clear();
        if (list != null) {
            setData(list);
        }
    }

    /**
     * Out-of-range positions give null rather than throwing: with 3 items, both getItem(3) and
     * getItem(-1) are null.
     */
    @Override
    public T getItem(int position) {
        T item = null;
        if (position >= 0 && position < items.size()) {
            item = items.get(position);
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * The type comes from the item, which is null for an out-of-range position; the default
     * getViewType returns 0.
     */
    @Override
    public int getItemViewType(int position) {
        return getViewType(getItem(position));
    }

    public int getViewType(T object) {
        return 0;
    }

    public abstract void bindView(BaseAdapter$ViewHolderFactory holder, int position);

    public List<T> getItems() {
        return items;
    }

}
