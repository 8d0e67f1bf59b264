package extra.i.component.base;

import java.util.Collection;

/**
 * ListView的各个Item对象需要提供的接口
 */
public interface IPageAdapter<T> {

	/**
	 * 重新设定集合数据
	 * 
	 * @param datas 数据集合
	 */
	void setData(Collection<? extends T> datas);


	/**
	 * 通知数据集变化
	 */
	void notifyDataSetChanged();

	/**
	 * 清除集合数据
	 */
	void clear();

	/**
	 * 获取数据条数
	 * 
	 * @return 数据条数
	 */
	int getCount();

	/**
	 * 判断集合是否为空
	 * 
	 * @return true 为空; false 不为空
	 */
	boolean isEmpty();
}
