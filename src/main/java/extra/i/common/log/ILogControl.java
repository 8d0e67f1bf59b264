package extra.i.common.log;

/**
 * 日志开关：低于该级别的日志不输出。
 */
public interface ILogControl {

    /**
     * 最低输出级别，取 android.util.Log 的常量（Log.DEBUG、Log.INFO、Log.WARN、Log.ERROR）。
     */
    int getLevel();
}
