package extra.i.component.base;

/**
 * 弹出对话框
 */
public interface IDialog {

	/**
	 * 关闭对话框
	 */
	void dismiss();
}
