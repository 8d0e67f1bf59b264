/*
 * Entry point to the greenDAO schema: it holds the schema version, creates and drops the four log
 * tables in one place, and hands out DaoSession objects bound to the same database. A session
 * shares this master's DAO config map and calls back into registerDaoClass when it needs a DAO
 * that is not yet registered. Sessions use the Session identity scope unless a scope type is
 * given.
 */
package extra.i.component.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
	/**
	 * Passed to SQLiteOpenHelper and AbstractDaoMaster, so raising it makes the open helper run
	 * onUpgrade, which in DevOpenHelper drops every table.
	 */
	public static final int SCHEMA_VERSION = 3;

	@Override
	public AbstractDaoSession newSession() {
		return createSession();
	}

	@Override
	public AbstractDaoSession newSession(final IdentityScopeType type) {
		return createSessionWithScope(type);
	}

	public static void createAllTables(final SQLiteDatabase db, final boolean ifNotExists) {
		// A new entity's DAO must be added here and in dropAllTables, or its table is never built
		// or never removed.
		TrackLogEntityDao.createTable(db, ifNotExists);
		NetWorkLogDao.createTable(db, ifNotExists);
		RuntimeLogDao.createTable(db, ifNotExists);
		ErrorLogDao.createTable(db, ifNotExists);
	}

	public static void dropAllTables(final SQLiteDatabase db, final boolean ifExists) {
		TrackLogEntityDao.dropTable(db, ifExists);
		NetWorkLogDao.dropTable(db, ifExists);
		RuntimeLogDao.dropTable(db, ifExists);
		ErrorLogDao.dropTable(db, ifExists);
	}


	public DaoMaster(final SQLiteDatabase db) {
		super(db, SCHEMA_VERSION);
	}

	/** Made public so that {@link DaoSession} can register DAO classes on demand. */
	@Override
	public void registerDaoClass(final Class<? extends AbstractDao<?, ?>> daoClass) {
		super.registerDaoClass(daoClass);
	}

	public DaoSession createSession() {
		// db and daoConfigMap are inherited, and the session stores this same map, so a
		// registration made through any session is seen by all.
		return new DaoSession(db, IdentityScopeType.Session, daoConfigMap, this);
	}

	public DaoSession createSessionWithScope(final IdentityScopeType type) {
		return new DaoSession(db, type, daoConfigMap, this);
	}

}
