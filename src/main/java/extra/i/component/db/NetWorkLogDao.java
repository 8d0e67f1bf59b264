/*
 * A greenDAO data access object for keyless network-log rows. It creates and drops the
 * NET_WORK_LOG table, with an index on TIME. It binds each NetWorkLog field to an insert statement
 * by column position and rebuilds entities from cursor columns in the same order. The bind order,
 * the cursor offsets and the Properties ordinals must stay in step with the CREATE TABLE column
 * order. The entity has no primary key, so key reads and post-insert key updates return null.
 * Loaded entities are attached to the session.
 */
package extra.i.component.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

import extra.i.component.db.entity.NetWorkLog;

import java.util.Date;

/**
 * DAO for table "NET_WORK_LOG".
 */
public final class NetWorkLogDao extends AbstractDao<NetWorkLog, Void> {

	public static final String TABLENAME = "NET_WORK_LOG";

	/**
	 * Kept so that attachEntity can hand it to each entity it attaches.
	 */
	private DaoSession         daoSession;

	public NetWorkLogDao(final DaoConfig config, final DaoSession daoSession) {
		super(config, daoSession);
		this.daoSession = daoSession;
	}

	/** Creates the underlying database table. */
	public static void createTable(final SQLiteDatabase db, final boolean ifNotExists) {
		// With ifNotExists, creating the table and the index both do nothing when they already
		// exist, so this can run on every database open.
		final String constraint = ifNotExists? "IF NOT EXISTS ":"";
		db.execSQL("CREATE TABLE " + constraint + "\"NET_WORK_LOG\" (" +
			"\"URL\" TEXT," + // 0: url
			"\"METHOD\" TEXT," + // 1: method
			"\"USER_AGENT\" TEXT," + // 2: userAgent
			"\"REQUEST_CONTENT_TYPE\" TEXT," + // 3: requestContentType
			"\"PARAMS\" TEXT," + // 4: params
			"\"STATUS_CODE\" TEXT," + // 5: statusCode
			"\"COOKIE\" TEXT," + // 6: cookie
			"\"CONTENT_TYPE\" TEXT," + // 7: contentType
			"\"SERVER\" TEXT," + // 8: server
			"\"RESPONSE_DATE\" TEXT," + // 9: responseDate
			"\"P3P\" TEXT," + // 10: p3p
			"\"EXPIRES\" TEXT," + // 11: expires
			"\"X_FRAME_OPTIONS\" TEXT," + // 12: xFrameOptions
			"\"TRANSFER_ENCODING\" TEXT," + // 13: transferEncoding
			"\"CONNECTION\" TEXT," + // 14: connection
			"\"PROTOCOL\" TEXT," + // 15: protocol
			"\"START_TIME\" INTEGER NOT NULL," + // 16: startTime
			"\"END_TIME\" INTEGER NOT NULL," + // 17: endTime
			"\"RESPONSE\" TEXT," + // 18: response
			"\"TIME\" INTEGER);"); // 19: time
		// Lets queries that filter or order by TIME use the index instead of scanning the whole
		// table.
		db.execSQL("CREATE INDEX " + constraint + "IDX_NET_WORK_LOG_TIME ON NET_WORK_LOG" +
			" (\"TIME\");");
	}

	/** Drops the underlying database table. */
	public static void dropTable(final SQLiteDatabase db, final boolean ifExists) {
		// Without ifExists, dropping a missing table makes execSQL throw an SQLException.
		final String sql = "DROP TABLE " + (ifExists? "IF EXISTS ":"") + "\"NET_WORK_LOG\"";
		db.execSQL(sql);
	}

	@Override
	protected void bindValues(final SQLiteStatement stmt, final NetWorkLog entity) {
		// The statement is reused, and a null field skips its bind; without clearing first, the
		// previous row's value would stay bound in that slot.
		stmt.clearBindings();

		final String url = entity.getUrl();
		if (url != null) {
			// Bind indexes are 1-based: url is column 0 in the schema and bind index 1.
			stmt.bindString(1, url);
		}

		final String method = entity.getMethod();
		if (method != null) {
			stmt.bindString(2, method);
		}

		final String userAgent = entity.getUserAgent();
		if (userAgent != null) {
			stmt.bindString(3, userAgent);
		}

		final String requestContentType = entity.getRequestContentType();
		if (requestContentType != null) {
			stmt.bindString(4, requestContentType);
		}

		final String params = entity.getParams();
		if (params != null) {
			stmt.bindString(5, params);
		}

		final String statusCode = entity.getStatusCode();
		if (statusCode != null) {
			stmt.bindString(6, statusCode);
		}

		final String cookie = entity.getCookie();
		if (cookie != null) {
			stmt.bindString(7, cookie);
		}

		final String contentType = entity.getContentType();
		if (contentType != null) {
			stmt.bindString(8, contentType);
		}

		final String server = entity.getServer();
		if (server != null) {
			stmt.bindString(9, server);
		}

		final String responseDate = entity.getResponseDate();
		if (responseDate != null) {
			stmt.bindString(10, responseDate);
		}

		final String p3p = entity.getP3p();
		if (p3p != null) {
			stmt.bindString(11, p3p);
		}

		final String expires = entity.getExpires();
		if (expires != null) {
			stmt.bindString(12, expires);
		}

		final String xFrameOptions = entity.getXFrameOptions();
		if (xFrameOptions != null) {
			stmt.bindString(13, xFrameOptions);
		}

		final String transferEncoding = entity.getTransferEncoding();
		if (transferEncoding != null) {
			stmt.bindString(14, transferEncoding);
		}

		final String connection = entity.getConnection();
		if (connection != null) {
			stmt.bindString(15, connection);
		}

		final String protocol = entity.getProtocol();
		if (protocol != null) {
			stmt.bindString(16, protocol);
		}
		// The primitive start and end times are always bound, matching their NOT NULL columns.
		stmt.bindLong(17, entity.getStartTime());
		stmt.bindLong(18, entity.getEndTime());

		final String response = entity.getResponse();
		if (response != null) {
			stmt.bindString(19, response);
		}

		final Date time = entity.getTime();
		if (time != null) {
			// Time is stored as epoch milliseconds; a null Date leaves the column NULL.
			stmt.bindLong(20, time.getTime());
		}
	}

	@Override
	protected void attachEntity(final NetWorkLog entity) {
		super.attachEntity(entity);
		// After the base class registers the entity, the entity receives the session.
		entity.attachSession(daoSession);
	}

	/** @inheritdoc */
	@Override
	public Void readKey(final Cursor cursor, final int offset) {
		// The table has no primary key column, so no key is read.
		return null;
	}

	/** @inheritdoc */
	@Override
	public NetWorkLog readEntity(final Cursor cursor, final int offset) {
		// The offset lets the entity's columns start anywhere in the row, for example after
		// columns of a joined table.
		final NetWorkLog entity = new NetWorkLog();
		// Delegates to the filling overload so both read paths share one column mapping.
		readEntity(cursor, entity, offset);
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(final Cursor cursor, final NetWorkLog entity, final int offset) {
		// Offset n+k reads the column whose Properties ordinal is k, from url at offset+0 through
		// time at offset+19.
		entity.setUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
		entity.setMethod(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setUserAgent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setRequestContentType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setParams(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setStatusCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setCookie(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		entity.setContentType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
		entity.setServer(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
		entity.setResponseDate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
		entity.setP3p(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
		entity.setExpires(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
		entity.setXFrameOptions(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
		entity.setTransferEncoding(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
		entity.setConnection(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
		entity.setProtocol(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
		// Start and end times are read without a null check because their columns are NOT NULL.
		entity.setStartTime(cursor.getLong(offset + 16));
		entity.setEndTime(cursor.getLong(offset + 17));
		entity.setResponse(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
		// A stored millisecond count becomes a Date; NULL stays null.
		entity.setTime(!cursor.isNull(offset + 19) ? new Date(cursor.getLong(offset + 19)) : null);
	}

	/** @inheritdoc */
	@Override
	protected Void updateKeyAfterInsert(final NetWorkLog entity, final long rowId) {
		// Unsupported or missing PK type
		return null;
	}

	/** @inheritdoc */
	@Override
	public Void getKey(final NetWorkLog entity) {
		// Every entity reports a null key.
		return null;
	}

	/** @inheritdoc */
	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

}
