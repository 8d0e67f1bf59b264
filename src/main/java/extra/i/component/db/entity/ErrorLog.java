/*
 * Holds one error record as a plain object with getters and setters: a message, stack trace,
 * thread name, source and time. It can be bound to a DaoSession through attachSession.
 */
package extra.i.component.db.entity;

import extra.i.component.db.DaoSession;
import extra.i.component.db.ErrorLogDao;

import java.util.Date;

public class ErrorLog {

    private String message;
    private String stackTrace;
    private String threadName;
    private String source;
    private Date   time;

    /** Used internally for DAO sessions. */
    private transient DaoSession session;

    /** Used internally for DAO sessions. */
    private transient ErrorLogDao dao;

    public ErrorLog() {
    }

    /**
     * Sets all five fields at once. No argument is checked, so any field may be null.
     */
    public ErrorLog(String message, String stackTrace, String threadName, String source, Date time) {
        this.message = message;
        this.stackTrace = stackTrace;
        this.threadName = threadName;
        this.source = source;
        this.time = time;
    }

    /** Binds this entity to a DAO session. */
    public void attachSession(DaoSession daoSession) {
        this.session = daoSession;
        // A null session clears both the session and the DAO reference instead of throwing;
        // otherwise the ErrorLogDao is fetched from the given session.
        dao = daoSession != null ? daoSession.getErrorLogDao() : null;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public String getThreadName() {
        return threadName;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        // The Date reference itself is stored, so a caller that later changes that Date also
        // changes this record's time.
        this.time = time;
    }

}
