/*
 * Base SQLite open helper that ties the database file to DaoMaster.SCHEMA_VERSION and builds all
 * four log tables when the database is first created, leaving upgrade handling to subclasses.
 */
package extra.i.component.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class DaoMaster$OpenHelper extends SQLiteOpenHelper {

	public DaoMaster$OpenHelper(final Context context, final String name, final SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory, DaoMaster.SCHEMA_VERSION);
	}

	@Override
	public void onCreate(final SQLiteDatabase db) {
		Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
		// ifNotExists is false because onCreate only runs for a new database, so tables that
		// already exist would make this throw.
		DaoMaster.createAllTables(db, false);
	}

}
