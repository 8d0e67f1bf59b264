/*
 * Describes the 20 columns of the NET_WORK_LOG table for greenDAO. Each Property pairs an ordinal,
 * a Java type, an entity field name, a primary-key flag and a column name. The ordinal is the
 * column's position: NetWorkLogDao uses ordinal plus one as the statement bind index and ordinal
 * as the cursor offset. No property is flagged as a primary key, so the table has none.
 */
package extra.i.component.db;

import de.greenrobot.dao.Property;

import java.util.Date;

/**
 * Properties of entity NetWorkLog.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class NetWorkLogDao$Properties {
	/**
	 * Ordinal 0 maps to bind index 1 and cursor offset+0.
	 */
	public final static Property Url = new Property(0, String.class, "url", false, "URL");
	public final static Property Method = new Property(1, String.class, "method", false, "METHOD");
	public final static Property UserAgent = new Property(2, String.class, "userAgent", false, "USER_AGENT");
	public final static Property RequestContentType = new Property(3, String.class, "requestContentType", false, "REQUEST_CONTENT_TYPE");
	public final static Property Params = new Property(4, String.class, "params", false, "PARAMS");
	public final static Property StatusCode = new Property(5, String.class, "statusCode", false, "STATUS_CODE");
	public final static Property Cookie = new Property(6, String.class, "cookie", false, "COOKIE");
	public final static Property ContentType = new Property(7, String.class, "contentType", false, "CONTENT_TYPE");
	public final static Property Server = new Property(8, String.class, "server", false, "SERVER");
	public final static Property ResponseDate = new Property(9, String.class, "responseDate", false, "RESPONSE_DATE");
	public final static Property P3p = new Property(10, String.class, "p3p", false, "P3P");
	public final static Property Expires = new Property(11, String.class, "expires", false, "EXPIRES");
	public final static Property XFrameOptions = new Property(12, String.class, "xFrameOptions", false, "X_FRAME_OPTIONS");
	public final static Property TransferEncoding = new Property(13, String.class, "transferEncoding", false, "TRANSFER_ENCODING");
	public final static Property Connection = new Property(14, String.class, "connection", false, "CONNECTION");
	public final static Property Protocol = new Property(15, String.class, "protocol", false, "PROTOCOL");
	/**
	 * StartTime and EndTime are primitive longs, so their columns are NOT NULL and are always
	 * bound.
	 */
	public final static Property StartTime = new Property(16, long.class, "startTime", false, "START_TIME");
	public final static Property EndTime = new Property(17, long.class, "endTime", false, "END_TIME");
	public final static Property Response = new Property(18, String.class, "response", false, "RESPONSE");
	/**
	 * Time is a Date stored as epoch milliseconds in an INTEGER column, and it is the only indexed
	 * column.
	 */
	public final static Property Time = new Property(19, Date.class, "time", false, "TIME");
};
