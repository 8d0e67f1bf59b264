/*
 * Maps ErrorLog entities to the ERROR_LOG table, which has five nullable columns and no primary
 * key. DaoMaster calls the static createTable and dropTable to set up the schema. bindEntity
 * writes an entity's fields to a statement in column order, and both readEntity methods read them
 * back from a cursor in that order. Because the key type is Void, every key method returns null
 * and the row id from an insert is not kept. attachEntity gives each entity it handles a reference
 * to the session.
 */
package extra.i.component.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

import extra.i.component.db.entity.ErrorLog;

import java.util.Date;

/**
 * DAO for table "ERROR_LOG".
 */
public final class ErrorLogDao extends AbstractDao<ErrorLog, Void> {

	/**
	 * Table name as written in the SQL below; renaming it means changing those literals as well.
	 */
	public static final String TABLENAME = "ERROR_LOG";

	/**
	 * Handed to each attached entity so the entity can reach the session.
	 */
	private DaoSession         daoSession;

	public ErrorLogDao(final DaoConfig config, final DaoSession daoSession) {
		super(config, daoSession);
		this.daoSession = daoSession;
	}

	/** Creates the underlying database table. */
	public static void createTable(final SQLiteDatabase db, final boolean ifNotExists) {
		// Applied to the table and to every index; for example, true gives CREATE INDEX IF NOT
		// EXISTS IDX_ERROR_LOG_TAG ON ERROR_LOG ("TAG");
		final String constraint = ifNotExists? "IF NOT EXISTS ":"";
		db.execSQL("CREATE TABLE " + constraint + "\"ERROR_LOG\" (" +
			"\"TAG\" TEXT," + // 0: tag
			"\"TYPE\" TEXT," + // 1: type
			"\"ENVIRONMENT\" TEXT," + // 2: environment
			"\"MESSAGE\" TEXT," + // 3: message
			"\"TIME\" INTEGER);"); // 4: time
		// TAG, TYPE, ENVIRONMENT and TIME are indexed for filtering and sorting, but MESSAGE is
		// not.
		db.execSQL("CREATE INDEX " + constraint + "IDX_ERROR_LOG_TAG ON ERROR_LOG" +
			" (\"TAG\");");
		db.execSQL("CREATE INDEX " + constraint + "IDX_ERROR_LOG_TYPE ON ERROR_LOG" +
			" (\"TYPE\");");
		db.execSQL("CREATE INDEX " + constraint + "IDX_ERROR_LOG_ENVIRONMENT ON ERROR_LOG" +
			" (\"ENVIRONMENT\");");
		db.execSQL("CREATE INDEX " + constraint + "IDX_ERROR_LOG_TIME ON ERROR_LOG" +
			" (\"TIME\");");
	}

	/** Drops the underlying database table. */
	public static void dropTable(final SQLiteDatabase db, final boolean ifExists) {
		// SQLite removes a table's indexes along with the table, so no separate DROP INDEX is
		// needed.
		final String sql = "DROP TABLE " + (ifExists? "IF EXISTS ":"") + "\"ERROR_LOG\"";
		db.execSQL(sql);
	}

	@Override
	protected void bindValues(final SQLiteStatement stmt, final ErrorLog entity) {
		bindEntity(stmt, entity);
	}

	protected void bindEntity(final SQLiteStatement stmt, final ErrorLog entity) {
		// A statement may be reused, and a null field is skipped below, so without this clear it
		// would keep the previous entity's value instead of NULL.
		stmt.clearBindings();

		// Bind indexes are 1-based and follow column order, so index 1 is TAG and 5 is TIME.
		final String tag = entity.getMessage();
		if (tag != null) {
			stmt.bindString(1, tag);
		}

		final String type = entity.getStackTrace();
		if (type != null) {
			stmt.bindString(2, type);
		}

		final String environment = entity.getThreadName();
		if (environment != null) {
			stmt.bindString(3, environment);
		}

		final String message = entity.getSource();
		if (message != null) {
			stmt.bindString(4, message);
		}

		final Date time = entity.getTime();
		if (time != null) {
			// TIME holds milliseconds since the epoch; for example, a Date of 1000 ms is stored as
			// 1000.
			stmt.bindLong(5, time.getTime());
		}
	}

	@Override
	protected void attachEntity(final ErrorLog entity) {
		super.attachEntity(entity);
		entity.attachSession(daoSession);
	}

	/** @inheritdoc */
	@Override
	public Void readKey(final Cursor cursor, final int offset) {
		// The table has no key column, so there is nothing to read.
		return null;
	}

	/** @inheritdoc */
	@Override
	public ErrorLog readEntity(final Cursor cursor, final int offset) {
		// offset is the cursor index of this entity's first column, so columns are read at
		// offset+0 through offset+4, and a SQL NULL becomes a null field.
		final ErrorLog entity = new ErrorLog( //
		cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // tag
			cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
			cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // environment
			cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // message
			!cursor.isNull(offset + 4) ? new Date(cursor.getLong(offset + 4)) : null // time
		);
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(final Cursor cursor, final ErrorLog entity, final int offset) {
		// Refills an existing entity with the same column order as bindEntity, so a change to the
		// columns must be made in both readEntity methods and bindEntity together.
		entity.setMessage(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
		entity.setStackTrace(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setThreadName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setSource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setTime(!cursor.isNull(offset + 4) ? new Date(cursor.getLong(offset + 4)) : null);
	}

	/** @inheritdoc */
	@Override
	protected Void updateKeyAfterInsert(final ErrorLog entity, final long rowId) {
		// Unsupported or missing PK type
		return null;
	}

	/** @inheritdoc */
	@Override
	public Void getKey(final ErrorLog entity) {
		// Always null, since the entity has no key column.
		return null;
	}

	/** @inheritdoc */
	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

}
