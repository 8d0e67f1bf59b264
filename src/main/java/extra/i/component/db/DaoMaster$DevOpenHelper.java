/*
 * SQLite open helper whose upgrade path throws away every log table and rebuilds the current
 * schema, so any version change loses all stored rows.
 */
package extra.i.component.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/** Drops all tables on upgrade. */
public class DaoMaster$DevOpenHelper extends DaoMaster$OpenHelper {
	public DaoMaster$DevOpenHelper(final Context context, final String name, final SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory);
	}

	@Override
	public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
		Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
		// ifExists is true so an upgrade from a version without some of these tables does not
		// fail.
		DaoMaster.dropAllTables(db, true);
		onCreate(db);
	}
}
