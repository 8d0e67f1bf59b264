package extra.i.component.base;

/**
 * 数据列表适配器基类 {@link android.widget.BaseAdapter}
 */
public abstract class BasePageAdapter<T> extends android.widget.BaseAdapter implements IPageAdapter<T> {
}
