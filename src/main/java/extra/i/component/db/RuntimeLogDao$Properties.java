package extra.i.component.db;

import de.greenrobot.dao.Property;

import java.util.Date;

/**
 * Properties of entity RuntimeLog.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class RuntimeLogDao$Properties {
	/**
	 * The first argument is the cursor column index and must match readEntity's offsets; false
	 * marks that none is a primary key.
	 */
	public final static Property tag         = new Property(0, String.class, "tag", false, "TAG");
	public final static Property type        = new Property(1, String.class, "type", false, "TYPE");
	public final static Property environment = new Property(2, String.class, "environment", false, "ENVIRONMENT");
	public final static Property message     = new Property(3, String.class, "message", false, "MESSAGE");
	/**
	 * Declared as Date but held as an INTEGER of epoch milliseconds, so query values go through
	 * that conversion.
	 */
	public final static Property time        = new Property(4, Date.class, "time", false, "TIME");
};
