/*
 * Declares the column metadata for track-log rows as greenDAO Property constants, one per entity
 * field. Each constant gives its ordinal, Java type, field name, primary-key flag and SQL column
 * name. The ordinal equals the column's position in TrackLogEntityDao's CREATE TABLE and its
 * cursor offset in readEntity, and bindValues uses the ordinal plus one as the 1-based statement
 * index.
 */
package extra.i.component.db;

import de.greenrobot.dao.Property;

import java.util.Date;

public class TrackLogEntityDao$Properties {
    /**
     * Only id is marked as primary key. eventTime at ordinal 12 is typed Date but is stored in an
     * INTEGER column as epoch milliseconds.
     */
    public final static Property id = new Property(0, Long.class, "id", true, "ID");
    public final static Property eventRemark = new Property(1, String.class, "eventRemark", false, "EVENT_REMARK");
    public final static Property userID = new Property(2, String.class, "userID", false, "USER_ID");
    public final static Property eventID = new Property(3, String.class, "eventID", false, "EVENT_ID");
    public final static Property eventType = new Property(4, Integer.class, "eventType", false, "EVENT_TYPE");
    public final static Property deviceInfo = new Property(5, String.class, "deviceInfo", false, "DEVICE_INFO");
    public final static Property currentUrl = new Property(6, String.class, "currentUrl", false, "CURRENT_URL");
    public final static Property osVersion = new Property(7, String.class, "osVersion", false, "OS_VERSION");
    public final static Property deviceScreen = new Property(8, String.class, "deviceScreen", false, "DEVICE_SCREEN");
    public final static Property refererUrl = new Property(9, String.class, "refererUrl", false, "REFERER_URL");
    public final static Property refererPage = new Property(10, String.class, "refererPage", false, "REFERER_PAGE");
    public final static Property refererID = new Property(11, String.class, "refererID", false, "REFERER_ID");
    public final static Property eventTime = new Property(12, Date.class, "eventTime", false, "EVENT_TIME");
    public final static Property appVersion = new Property(13, String.class, "appVersion", false, "APP_VERSION");
    public final static Property deviceID = new Property(14, String.class, "deviceID", false, "DEVICE_ID");
    public final static Property eventClass = new Property(15, String.class, "eventClass", false, "EVENT_CLASS");
}
