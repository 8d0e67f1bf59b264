package extra.i.component.base;

/**
 * 加载状态接口
 */
public interface ILoading {

	/**
	 * 显示加载中
	 */
	void showLoading();

	/**
	 * 隐藏加载中
	 */
	void hideLoading();
}
