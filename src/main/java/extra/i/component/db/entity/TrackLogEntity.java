/*
 * Holds one tracked event as sixteen nullable fields, covering event data, user and device
 * details, page URLs, referrer details, time and app version. TrackLogEntityDao writes these
 * fields to the TRACK_LOG_ENTITY table and reads them back. The DAO fills an entity either through
 * the full constructor or through the setters, sets id after an insert, and calls attachSession
 * when it attaches the entity. clone and copy both return a shallow copy made by Object.clone.
 */
package extra.i.component.db.entity;

import extra.i.component.db.DaoSession;
import extra.i.component.db.TrackLogEntityDao;

import java.util.Date;

public class TrackLogEntity implements Cloneable {

    /**
     * An entity built with the no-argument constructor has a null id until
     * TrackLogEntityDao.updateKeyAfterInsert stores the SQLite row id here.
     */
    private Long id;
    private String eventRemark;
    private String userID;
    private String eventID;
    /**
     * Boxed so that a missing type stays null rather than 0, which matches the DAO's isNull check
     * when reading.
     */
    private Integer eventType;
    private String deviceInfo;
    private String currentUrl;
    private String osVersion;
    private String deviceScreen;
    private String refererUrl;
    private String refererPage;
    private String refererID;
    /**
     * Persisted as epoch milliseconds, so only the value returned by getTime survives a save and
     * load.
     */
    private Date eventTime;
    private String appVersion;
    private String deviceID;
    private String eventClass;

    /** Used internally for DAO sessions. */
    private transient DaoSession session;

    /** Used internally for DAO sessions. */
    private transient TrackLogEntityDao dao;

    /**
     * Delegates to copy. copy calls super.clone, not this.clone, so the two methods never call
     * each other in a loop.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public TrackLogEntity() {
    }

    /**
     * The parameter order matches the table's column order, which TrackLogEntityDao.readEntity
     * relies on when it passes cursor values by position.
     */
    public TrackLogEntity(Long id, String eventRemark, String userID, String eventID, Integer eventType, String deviceInfo, String currentUrl, String osVersion, String deviceScreen, String refererUrl, String refererPage, String refererID, Date eventTime, String appVersion, String deviceID, String eventClass) {
        this.id = id;
        this.eventRemark = eventRemark;
        this.userID = userID;
        this.eventID = eventID;
        this.eventType = eventType;
        this.deviceInfo = deviceInfo;
        this.currentUrl = currentUrl;
        this.osVersion = osVersion;
        this.deviceScreen = deviceScreen;
        this.refererUrl = refererUrl;
        this.refererPage = refererPage;
        this.refererID = refererID;
        this.eventTime = eventTime;
        this.appVersion = appVersion;
        this.deviceID = deviceID;
        this.eventClass = eventClass;
    }

    /** Binds this entity to a DAO session. */
    public void attachSession(DaoSession daoSession) {
        this.session = daoSession;
        // A null session clears both references; otherwise the DAO for this entity type is fetched
        // from the session.
        dao = daoSession != null ? daoSession.getTrackLogEntityDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEventRemark() {
        return eventRemark;
    }

    public void setEventRemark(String eventRemark) {
        this.eventRemark = eventRemark;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getEventID() {
        return eventID;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    public Integer getEventType() {
        return eventType;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getDeviceScreen() {
        return deviceScreen;
    }

    public void setDeviceScreen(String deviceScreen) {
        this.deviceScreen = deviceScreen;
    }

    public String getRefererUrl() {
        return refererUrl;
    }

    public void setRefererUrl(String refererUrl) {
        this.refererUrl = refererUrl;
    }

    public String getRefererPage() {
        return refererPage;
    }

    public void setRefererPage(String refererPage) {
        this.refererPage = refererPage;
    }

    public String getRefererID() {
        return refererID;
    }

    public void setRefererID(String refererID) {
        this.refererID = refererID;
    }

    public Date getEventTime() {
        return eventTime;
    }

    public void setEventTime(Date eventTime) {
        this.eventTime = eventTime;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getEventClass() {
        return eventClass;
    }

    public void setEventClass(String eventClass) {
        this.eventClass = eventClass;
    }

    /**
     * Object.clone copies every field by reference, so the copy shares the eventTime Date and the
     * session and DAO references with the original. Replacing the copy's id or strings through
     * setters leaves the original unchanged, but mutating the shared Date changes both. The
     * CloneNotSupportedException cannot occur here because the class implements Cloneable.
     */
    public TrackLogEntity copy() throws CloneNotSupportedException {
        return (TrackLogEntity)super.clone();
    }

}
