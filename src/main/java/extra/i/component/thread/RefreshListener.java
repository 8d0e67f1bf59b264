package extra.i.component.thread;

/**
 * 下拉刷新时间的记录接口
 */
public interface RefreshListener {

    /**
     * 初始化上次更新显示
     */
    String getLastRefreshTime();

    /**
     * 是否需要刷新
     */
    boolean needRefresh();

    /**
     * 更新刷新时间
     *
     * @return 返回更新显示
     */
    String updateRefreshTime();

}
