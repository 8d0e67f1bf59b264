/*
 * Maps TrackLogEntity objects to rows of the TRACK_LOG_ENTITY SQLite table for the greenDAO
 * AbstractDao base class. createTable and dropTable manage the schema. On writes, bindValues
 * copies entity fields into a prepared statement; on reads, readEntity builds or refills an entity
 * from a cursor row. The CREATE TABLE column order, the bind indexes, the cursor offsets and the
 * Properties ordinals must all agree, so adding or moving a column means changing all four
 * together. After an insert, updateKeyAfterInsert writes the new row id back into the entity, and
 * attachEntity links entities to the shared DaoSession.
 */
package extra.i.component.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

import extra.i.component.db.entity.TrackLogEntity;

import java.util.Date;

public final class TrackLogEntityDao extends AbstractDao<TrackLogEntity, Long> {

    public static final String TABLENAME = "TRACK_LOG_ENTITY";

    /**
     * Kept so attachEntity can hand this same session to every entity the DAO attaches.
     */
    private DaoSession daoSession;

    public TrackLogEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space is needed because the table name is appended directly. With true the
        // statement reads CREATE TABLE IF NOT EXISTS "TRACK_LOG_ENTITY", so running it against an
        // existing table does not raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID INTEGER PRIMARY KEY makes the id column SQLite's rowid, so an insert with a null id
        // gets a new id from SQLite. EVENT_TIME is INTEGER because dates are stored as epoch
        // milliseconds.
        db.execSQL("CREATE TABLE " + constraint + "\"TRACK_LOG_ENTITY\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"EVENT_REMARK\" TEXT," + // 1: eventRemark
                "\"USER_ID\" TEXT," + // 2: userID
                "\"EVENT_ID\" TEXT," + // 3: eventID
                "\"EVENT_TYPE\" INTEGER," + // 4: eventType
                "\"DEVICE_INFO\" TEXT," + // 5: deviceInfo
                "\"CURRENT_URL\" TEXT," + // 6: currentUrl
                "\"OS_VERSION\" TEXT," + // 7: osVersion
                "\"DEVICE_SCREEN\" TEXT," + // 8: deviceScreen
                "\"REFERER_URL\" TEXT," + // 9: refererUrl
                "\"REFERER_PAGE\" TEXT," + // 10: refererPage
                "\"REFERER_ID\" TEXT," + // 11: refererID
                "\"EVENT_TIME\" INTEGER," + // 12: eventTime
                "\"APP_VERSION\" TEXT," + // 13: appVersion
                "\"DEVICE_ID\" TEXT," + // 14: deviceID
                "\"EVENT_CLASS\" TEXT);"); // 15: eventClass
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRACK_LOG_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TrackLogEntity entity) {
        // The statement can be reused across entities, and null fields are skipped rather than
        // bound. Without clearing, a null userID would keep the previous entity's value; after
        // clearing, any unbound parameter is written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based, so each field binds at its Properties ordinal plus
            // one: id, at ordinal 0, goes to index 1.
            stmt.bindLong(1, id);
        }
 
        String eventRemark = entity.getEventRemark();
        if (eventRemark != null) {
            stmt.bindString(2, eventRemark);
        }
 
        String userID = entity.getUserID();
        if (userID != null) {
            stmt.bindString(3, userID);
        }
 
        String eventID = entity.getEventID();
        if (eventID != null) {
            stmt.bindString(4, eventID);
        }
 
        Integer eventType = entity.getEventType();
        if (eventType != null) {
            // The Integer is unboxed and widened to long. Reading it back uses getInt, so stored
            // values are expected to stay within int range.
            stmt.bindLong(5, eventType);
        }
 
        String deviceInfo = entity.getDeviceInfo();
        if (deviceInfo != null) {
            stmt.bindString(6, deviceInfo);
        }
 
        String currentUrl = entity.getCurrentUrl();
        if (currentUrl != null) {
            stmt.bindString(7, currentUrl);
        }
 
        String osVersion = entity.getOsVersion();
        if (osVersion != null) {
            stmt.bindString(8, osVersion);
        }
 
        String deviceScreen = entity.getDeviceScreen();
        if (deviceScreen != null) {
            stmt.bindString(9, deviceScreen);
        }
 
        String refererUrl = entity.getRefererUrl();
        if (refererUrl != null) {
            stmt.bindString(10, refererUrl);
        }
 
        String refererPage = entity.getRefererPage();
        if (refererPage != null) {
            stmt.bindString(11, refererPage);
        }
 
        String refererID = entity.getRefererID();
        if (refererID != null) {
            stmt.bindString(12, refererID);
        }
 
        Date eventTime = entity.getEventTime();
        if (eventTime != null) {
            // Stored as milliseconds since the epoch. readEntity rebuilds the Date from the same
            // long, so a stored 1000 comes back as new Date(1000).
            stmt.bindLong(13, eventTime.getTime());
        }
 
        String appVersion = entity.getAppVersion();
        if (appVersion != null) {
            stmt.bindString(14, appVersion);
        }
 
        String deviceID = entity.getDeviceID();
        if (deviceID != null) {
            stmt.bindString(15, deviceID);
        }
 
        String eventClass = entity.getEventClass();
        if (eventClass != null) {
            stmt.bindString(16, eventClass);
        }
    }

    @Override
    protected void attachEntity(TrackLogEntity entity) {
        // The base-class attach runs first, and then the entity receives the session so it can
        // look up its own DAO.
        super.attachEntity(entity);
        entity.attachSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, which lets the row be
        // read when its columns do not start at 0. A NULL id returns null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TrackLogEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the column order, so
        // argument k reads column offset plus k. Each column is tested with isNull first, so an
        // SQL NULL in the numeric columns maps to null instead of 0.
        TrackLogEntity entity = new TrackLogEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // eventRemark
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // eventID
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // eventType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deviceInfo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // currentUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // osVersion
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // deviceScreen
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // refererUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // refererPage
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // refererID
            cursor.isNull(offset + 12) ? null : new Date(cursor.getLong(offset + 12)), // eventTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // appVersion
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // deviceID
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // eventClass
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TrackLogEntity entity, int offset) {
        // Refills an existing entity in place, using the same offsets as the constructor-based
        // overload, and overwrites every field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEventRemark(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEventID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEventType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDeviceInfo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCurrentUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOsVersion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDeviceScreen(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRefererUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRefererPage(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRefererID(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEventTime(cursor.isNull(offset + 12) ? null : new Date(cursor.getLong(offset + 12)));
        entity.setAppVersion(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDeviceID(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setEventClass(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TrackLogEntity entity, long rowId) {
        // rowId is the id SQLite assigned on insert. Storing it in the entity keeps getKey in line
        // with the row, so later updates and deletes can locate it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TrackLogEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to run UPDATE statements for this entity type.
        return true;
    }
    
}
