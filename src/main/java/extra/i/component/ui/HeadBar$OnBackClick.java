package extra.i.component.ui;

/**
 * 点击返回事件
 */
public interface HeadBar$OnBackClick {

    /**
     * 当点击返回按钮的监听事件
     */
    void onBackClick();

}
