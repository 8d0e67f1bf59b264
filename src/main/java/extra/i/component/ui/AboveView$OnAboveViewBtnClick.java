package extra.i.component.ui;

/**
 * AboveView点击按钮监听事件
 */
public interface AboveView$OnAboveViewBtnClick{

    /**
     * 重试
     */
    void onRetry();
}
