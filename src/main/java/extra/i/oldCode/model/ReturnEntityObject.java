/*
 * Detail of one entity from the old interface, filled through setters named after the server
 * fields. Several getters expose those fields under different names, so match getter to field by
 * the code rather than by the name. A nested Broadcast carries live-broadcast data that getLinkUrl
 * reads. total feeds the page count, and recommendations and comments hold Good items.
 */
package extra.i.oldCode.model;

import extra.i.oldCode.Constants;
import java.util.List;

/**
 * 资讯/视频/作者等实体详情
 */
public class ReturnEntityObject {
	private int code = -1;
	/**
	 * Has a getter but no setter in this class.
	 */
	private String message;
	private long id;
	private int type;
	private String title;
	private String date;
	/**
	 * Written by setThumbnail but read through getImageUrl.
	 */
	private String thumbnail;
	/**
	 * Written by setDescription but read through getContent.
	 */
	private String description;
	private String url;
	/**
	 * Written by setWriterId but read through getFromId.
	 */
	private long writerId;
	/**
	 * Written by setWriterName but read through getAuthor.
	 */
	private String writerName;
	/**
	 * Written by setWriterPosition but read through getFromName.
	 */
	private String writerPosition;
	/**
	 * Written by setAccessControl but read through getLinkType.
	 */
	private int accessControl;
	/**
	 * Written by setBroadcastTime but read through getSummary, which is unrelated to
	 * Broadcast.getSummary.
	 */
	private String broadcastTime;
	/**
	 * Null until setBroadcast runs; getLinkUrl checks for null before reading url.
	 */
	private Broadcast broadcast;
	/**
	 * Written by setHasBroadcast but read through isLinkEnabled; getLinkUrl does not consult it.
	 */
	private boolean hasBroadcast;
	private int visitTotal;
	private int total;
	private List<Good> recommendations;
	private List<Good> comments;
	private String photoUrl;
	/**
	 * info and phone have getters but no setters in this class.
	 */
	private String info;
	private String phone;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getImageUrl() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getContent() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public long getFromId() {
		return writerId;
	}

	public void setWriterId(long writerId) {
		this.writerId = writerId;
	}

	public String getAuthor() {
		return writerName;
	}

	public void setWriterName(String writerName) {
		this.writerName = writerName;
	}

	public String getFromName() {
		return writerPosition;
	}

	public void setWriterPosition(String writerPosition) {
		this.writerPosition = writerPosition;
	}

	public int getLinkType() {
		return accessControl;
	}

	public void setAccessControl(int accessControl) {
		this.accessControl = accessControl;
	}

	public String getSummary() {
		return broadcastTime;
	}

	public void setBroadcastTime(String broadcastTime) {
		this.broadcastTime = broadcastTime;
	}

	public void setBroadcast(Broadcast broadcast) {
		this.broadcast = broadcast;
	}

	public boolean isLinkEnabled() {
		return hasBroadcast;
	}

	public void setHasBroadcast(boolean hasBroadcast) {
		this.hasBroadcast = hasBroadcast;
	}

	public void setVisitTotal(int visitTotal) {
		this.visitTotal = visitTotal;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<Good> getRecommends() {
		return recommendations;
	}

	public void setRecommendations(List<Good> recommendations) {
		this.recommendations = recommendations;
	}

	public List<Good> getComments() {
		return comments;
	}

	public void setComments(List<Good> comments) {
		this.comments = comments;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public String getInfo() {
		return info;
	}

	public String getPhone() {
		return phone;
	}

	/**
	 * 直播地址, 没有直播时为 null
	 */
	public String getLinkUrl() {
		// Reads the nested class's private url directly, which Java allows an enclosing class to
		// do.
		return broadcast == null ? null : broadcast.url;
	}

	/**
	 * 按 total 和每页条数算出的总页数
	 */
	public int getPageCount() {
		// Ceiling division of total by the page size: with a pageLimit of 10, total 11 gives
		// (11+9)/10 = 2.
		return (total + Constants.pageLimit - 1) / Constants.pageLimit;
	}

	/**
	 * 直播信息
	 */
	public static class Broadcast {
		/**
		 * status is stored but has no getter.
		 */
		private int status;
		private String startTime;
		private String endTime;
		private String address;
		private String url;

		public void setStatus(int status) {
			this.status = status;
		}

		public void setStartTime(String startTime) {
			this.startTime = startTime;
		}

		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		/**
		 * 直播时间和地点的摘要, 如 "2016-01-01 10:00 - 2016-01-01 12:00 北京"
		 */
		public String getSummary() {
			// Null parts are left out: start "10:00", end "12:00" and no address give "10:00 -
			// 12:00", while an end alone gives " - 12:00". An empty address is skipped, but empty
			// start or end strings are not.
			StringBuilder sb = new StringBuilder();
			if (startTime != null) {
				sb.append(startTime);
			}
			if (endTime != null) {
				sb.append(" - ").append(endTime);
			}
			if (address != null && address.length() > 0) {
				sb.append(" ").append(address);
			}
			return sb.toString();
		}
	}
}
