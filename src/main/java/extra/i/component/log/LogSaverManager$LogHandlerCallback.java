/*
 * Acts as the handler callback for the log-saver thread. A message with what equal to 1 carries an
 * entry that is passed to the manager's dispatch, and every message is reported as handled.
 */
package extra.i.component.log;

import android.os.Handler;
import android.os.Message;

final class LogSaverManager$LogHandlerCallback
    implements Handler.Callback
{

    final LogSaverManager manager;

    @Override
    public boolean handleMessage(Message msg)
    {
        switch(msg.what)
        {
        case 1:
            Object o = msg.obj;
            manager.dispatch(o);
            return true;
        }
        return true;
    }

    LogSaverManager$LogHandlerCallback(LogSaverManager manager)
    {
        this.manager = manager;
    }
}
