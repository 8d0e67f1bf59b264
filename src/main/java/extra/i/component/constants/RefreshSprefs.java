/*
 * Each constant records when its list was last refreshed and persists that time in shared
 * preferences. It reports a refresh as due once its interval has passed: 1*2*3600*1000 = 7,200,000
 * ms, two hours for all four. defaults() instead gives a memory-only listener that always asks for
 * a refresh.
 */
package extra.i.component.constants;

import extra.i.common.util.DateUtil;
import extra.i.component.helper.SPHelper;
import extra.i.component.thread.RefreshListener;

import java.util.Date;

/**
 * 保存列表上次刷新时间并定义刷新间隔时间(毫秒)
 *
 */

public enum RefreshSprefs implements RefreshListener {
    //首页
    homes(1 * 2 * 3600 * 1000L),
    //资讯
    news(1 * 2 * 3600 * 1000L),
    //直播
    zhibo(1 * 2 * 3600 * 1000L),

    yuanqu(1 * 2 * 3600 * 1000L);

    public static RefreshListener defaults() {
        return new RefreshListener() {
            // Holds only the formatted text of the last update; it stays null until
            // updateRefreshTime is called.
            private String refreshTime;

            @Override
            public String getLastRefreshTime() {
                return refreshTime;
            }

            @Override
            public String updateRefreshTime() {
                refreshTime= DateUtil.formatRelative(new Date());
                return refreshTime;
            }

            @Override
            public boolean needRefresh() {
                return true;
            }
        };
    }

    private long maxInter = 0L;
    private long lastDate = 0L;
    private String key;

    /**
     * The key is refresh_ plus the constant name, e.g. refresh_homes; the stored time is read once
     * here, when the enum is initialised.
     */
    RefreshSprefs() {
        this.key = "refresh_" + name();
        this.lastDate = SPHelper.getLongOrDefault(key, 0L);
    }

    RefreshSprefs(long maxInter) {
        this();
        this.maxInter = maxInter;
    }

    @Override
    public boolean needRefresh() {
        // When no time has been saved, lastDate is 0, so the difference exceeds two hours and a
        // refresh is due.
        return System.currentTimeMillis() - lastDate > maxInter;
    }

    @Override
    public String getLastRefreshTime() {
        // Returns null when the list has never been refreshed.
        return lastDate != 0L ? DateUtil.formatRelative(new Date(lastDate)) : null;
    }

    @Override
    public String updateRefreshTime() {
        // Updates the in-memory time first, so needRefresh sees it even before the stored value is
        // read again.
        this.lastDate = System.currentTimeMillis();
        SPHelper.putLong2(key, lastDate);
        return DateUtil.formatRelative(new Date(lastDate));
    }
}
