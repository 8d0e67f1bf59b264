/*
 * Per-session access point to the four log DAOs. Each DAO is built on first request and then
 * cached for the life of the session. Building a DAO takes its config from the master's shared
 * map, registering the DAO class there first if it is missing. The config is cloned so that this
 * session's identity scope is set on its own copy. Each new DAO is also registered with the base
 * session under its entity class, so generic session calls can find it.
 */
package extra.i.component.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import extra.i.component.db.entity.ErrorLog;
import extra.i.component.db.entity.NetWorkLog;
import extra.i.component.db.entity.RuntimeLog;
import extra.i.component.db.entity.TrackLogEntity;

import java.util.Map;

public final class DaoSession extends AbstractDaoSession {
	/**
	 * Same map instance as the DaoMaster's; obtainConfig reads it and registerDaoClass fills it.
	 */
	private final Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap;

	private final DaoMaster        daoMaster;
	/**
	 * Scope applied to every DaoConfig clone this session creates.
	 */
	private final IdentityScopeType identityScopeType;
	private TrackLogEntityDao      trackLogEntityDao;

	private NetWorkLogDao          netWorkLogDao;

	private RuntimeLogDao          runtimeLogDao;

	private ErrorLogDao            errorLogDao;

	public DaoSession(final SQLiteDatabase db, final IdentityScopeType type,
			final Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap, final DaoMaster daoMaster) {
		super(db);
		this.daoConfigMap = daoConfigMap;
		this.identityScopeType = type;
		this.daoMaster = daoMaster;
	}

	/**
	 * Looks up the shared config for a DAO class, and on a miss registers the class with the
	 * master and reads the map again.
	 */
	private DaoConfig obtainConfig(final Class<? extends AbstractDao<?, ?>> daoClass) {
		DaoConfig daoConfig = daoConfigMap.get(daoClass);
		if (daoConfig == null) {
			daoMaster.registerDaoClass(daoClass);
			daoConfig = daoConfigMap.get(daoClass);
		}
		// The identity scope is set on this session's clone, so each session uses its own scope
		// type.
		final DaoConfig sessionConfig = daoConfig.clone();
		sessionConfig.initIdentityScope(identityScopeType);
		return sessionConfig;
	}

	public TrackLogEntityDao getTrackLogEntityDao() {
		// The null check caches the DAO, so repeated calls return the same instance and identity
		// scope; the other three getters work the same way.
		if (trackLogEntityDao == null) {
			final DaoConfig daoConfig = obtainConfig(TrackLogEntityDao.class);
			trackLogEntityDao = new TrackLogEntityDao(daoConfig, this);
			registerDao(TrackLogEntity.class, trackLogEntityDao);
		}
		return trackLogEntityDao;
	}

	public NetWorkLogDao getNetWorkLogDao() {
		if (netWorkLogDao == null) {
			final DaoConfig daoConfig = obtainConfig(NetWorkLogDao.class);
			netWorkLogDao = new NetWorkLogDao(daoConfig, this);
			registerDao(NetWorkLog.class, netWorkLogDao);
		}
		return netWorkLogDao;
	}

	public RuntimeLogDao getRuntimeLogDao() {
		if (runtimeLogDao == null) {
			final DaoConfig daoConfig = obtainConfig(RuntimeLogDao.class);
			runtimeLogDao = new RuntimeLogDao(daoConfig, this);
			registerDao(RuntimeLog.class, runtimeLogDao);
		}
		return runtimeLogDao;
	}

	public ErrorLogDao getErrorLogDao() {
		if (errorLogDao == null) {
			final DaoConfig daoConfig = obtainConfig(ErrorLogDao.class);
			errorLogDao = new ErrorLogDao(daoConfig, this);
			registerDao(ErrorLog.class, errorLogDao);
		}
		return errorLogDao;
	}

}
