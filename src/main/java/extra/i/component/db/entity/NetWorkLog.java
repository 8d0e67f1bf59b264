/*
 * Holds one captured HTTP exchange as plain strings (request line, headers, body), two long
 * timestamps and a Date, with getters and setters as its only logic. Instances move between
 * screens as a Parcelable. writeToParcel writes every field in one fixed order and CREATOR reads
 * them back in exactly that order, so adding, removing or reordering a field means changing both
 * lists together. attachSession keeps a session and the entity's DAO in transient fields, and
 * neither is written to the parcel.
 */
package extra.i.component.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import extra.i.component.db.DaoSession;
import extra.i.component.db.NetWorkLogDao;

import java.util.Date;

/**
 * Record of one HTTP exchange: request line and headers, response headers, body and timing. It has
 * no id field; it is Parcelable so a screen can hand it to the detail screen.
 */
public class NetWorkLog implements Parcelable {
    private String url;
    private String method;
    private String userAgent;
    private String requestContentType;
    private String params;
    private String statusCode;
    private String cookie;
    private String contentType;
    private String server;
    private String responseDate;
    private String p3p;
    private String expires;
    private String xFrameOptions;
    private String transferEncoding;
    private String connection;
    private String protocol;
    /**
     * startTime and endTime are stored and parcelled as raw longs; this class never converts,
     * compares or subtracts them.
     */
    private long startTime;
    private long endTime;
    private String response;
    /**
     * The String fields carry null through writeString/readString on their own, but this Date is
     * flattened to its millisecond value, with -1 marking null.
     */
    private Date time;

    /** Used internally for DAO sessions. */
    private transient DaoSession session;

    /** Used internally for DAO sessions. */
    private transient NetWorkLogDao dao;

    public NetWorkLog() {
    }

    /** Binds this entity to a DAO session. */
    public void attachSession(DaoSession daoSession) {
        // Passing null clears both fields; otherwise the DAO is always taken from the same
        // session, so the two stay paired.
        this.session = daoSession;
        dao = daoSession != null ? daoSession.getNetWorkLogDao() : null;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getRequestContentType() {
        return requestContentType;
    }

    public void setRequestContentType(String requestContentType) {
        this.requestContentType = requestContentType;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getResponseDate() {
        return responseDate;
    }

    public void setResponseDate(String responseDate) {
        this.responseDate = responseDate;
    }

    public String getP3p() {
        return p3p;
    }

    public void setP3p(String p3p) {
        this.p3p = p3p;
    }

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public String getXFrameOptions() {
        return xFrameOptions;
    }

    public void setXFrameOptions(String xFrameOptions) {
        this.xFrameOptions = xFrameOptions;
    }

    public String getTransferEncoding() {
        return transferEncoding;
    }

    public void setTransferEncoding(String transferEncoding) {
        this.transferEncoding = transferEncoding;
    }

    public String getConnection() {
        return connection;
    }

    public void setConnection(String connection) {
        this.connection = connection;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and longs, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: 16 strings from url to protocol, then startTime,
        // endTime, response and time, and CREATOR must mirror it.
        dest.writeString(url);
        dest.writeString(method);
        dest.writeString(userAgent);
        dest.writeString(requestContentType);
        dest.writeString(params);
        dest.writeString(statusCode);
        dest.writeString(cookie);
        dest.writeString(contentType);
        dest.writeString(server);
        dest.writeString(responseDate);
        dest.writeString(p3p);
        dest.writeString(expires);
        dest.writeString(xFrameOptions);
        dest.writeString(transferEncoding);
        dest.writeString(connection);
        dest.writeString(protocol);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(response);
        // A null Date becomes -1 and reads back as null; a Date whose millisecond value is exactly
        // -1 also reads back as null.
        dest.writeLong(time != null ? time.getTime() : -1);
    }

    /**
     * Android finds the reader through this public static final field named CREATOR.
     */
    public static final Creator<NetWorkLog> CREATOR = new Creator<NetWorkLog>() {
        @Override
        public NetWorkLog createFromParcel(Parcel in) {
            // CREATOR is nested in the class, so it can set the private fields directly; session
            // and dao stay null on the new instance.
            NetWorkLog log = new NetWorkLog();
            log.url = in.readString();
            log.method = in.readString();
            log.userAgent = in.readString();
            log.requestContentType = in.readString();
            log.params = in.readString();
            log.statusCode = in.readString();
            log.cookie = in.readString();
            log.contentType = in.readString();
            log.server = in.readString();
            log.responseDate = in.readString();
            log.p3p = in.readString();
            log.expires = in.readString();
            log.xFrameOptions = in.readString();
            log.transferEncoding = in.readString();
            log.connection = in.readString();
            log.protocol = in.readString();
            log.startTime = in.readLong();
            log.endTime = in.readLong();
            log.response = in.readString();
            long time = in.readLong();
            // Reverses the -1 sentinel written by writeToParcel.
            log.time = time != -1 ? new Date(time) : null;
            return log;
        }

        @Override
        public NetWorkLog[] newArray(int size) {
            return new NetWorkLog[size];
        }
    };
}
