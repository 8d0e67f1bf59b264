/*
 * Routes log entries to per-type savers on one background thread. register keys each saver by its
 * entity type. post hands an entry to the HandlerThread started with the singleton, and dispatch
 * then picks the saver by the entry's exact runtime class.
 */
package extra.i.component.log;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class LogSaverManager {
    private static LogSaverManager INSTANCE = new LogSaverManager();

    private final int saveMessageType = 1;
    private Handler handler;

    private Map<Type, ISaver> saversByType;

    private LogSaverManager() {
        HandlerThread thread = new HandlerThread("log-saver-thread");
        thread.start();
        handler = new Handler(thread.getLooper(), new LogSaverManager$LogHandlerCallback(this));
        saversByType = new HashMap<>();
    }

    public static LogSaverManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> void register(ISaver<T> saver) {
        // For ErrorLogSaver, which implements ISaver<ErrorLog>, the key is ErrorLog.class. A saver
        // whose class does not itself declare a parameterized first interface is not registered,
        // and a later saver for the same type replaces the earlier one.
        Type[] interfaces = saver.getClass().getGenericInterfaces();
        if (interfaces != null && interfaces.length > 0) {
            Type type = interfaces[0];
            if (type instanceof ParameterizedType) {
                ParameterizedType normalType = (ParameterizedType) type;
                Type[] types = normalType.getActualTypeArguments();
                if (types.length > 0) {
                    Type instanceType = types[0];
                    saversByType.put(instanceType, saver);
                }
            }
        }
    }

    public void post(Object o) {
        Message message = handler.obtainMessage(saveMessageType, o);
        handler.sendMessage(message);
    }

    @SuppressWarnings("unchecked")
    final <T> void dispatch(T o) {
        Class<?> clazz = o.getClass();
        // The lookup uses the exact class, so an entry whose class is a subclass, or that has no
        // saver, is dropped.
        ISaver<T> saver = (ISaver<T>) saversByType.get(clazz);
        if (saver != null) {
            saver.save(o);
        }
    }

}
