/*
 * A plain bean for one item from the old interface, filled through setters and read by list
 * screens. It holds identity and text, display data such as image, visits and status, and price
 * fields. It also holds a selected flag that setSelected toggles independently of the server data.
 * hasVideo, wapLinkUrl and registration can be set but have no getter, and typeShow has a getter
 * but no setter here.
 */
package extra.i.oldCode.model;

/**
 * 旧接口的通用条目 (项目, 资讯, 视频, 园区, 评论, 购物车等共用)
 */
public class Good {
	private long id;
	private String name;
	private String fromType;
	private String summary;
	/**
	 * An int flag rather than a boolean; it can only be written in this class.
	 */
	private int hasVideo;
	private String imageUrl;
	private String date;
	private String address;
	private int status;
	private int visitTotal;
	private String wapLinkUrl;
	private boolean registration;
	/**
	 * An int flag whose values are not interpreted anywhere in this class.
	 */
	private int onSellFlag;
	/**
	 * The discount and both prices are kept as strings, so no arithmetic or formatting is applied
	 * here.
	 */
	private String off;
	private String oldPrice;
	private String newPrice;
	private String note;
	private String endDateTime;
	private int resId;
	private int longPrice;
	private String formCode;
	/**
	 * A flag that setSelected changes with no tie to the other fields.
	 */
	private boolean selected;
	/**
	 * Readable through getTypeShow, but no setter exists in this class.
	 */
	private String typeShow;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFromType() {
		return fromType;
	}

	public void setFromType(String fromType) {
		this.fromType = fromType;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setHasVideo(int hasVideo) {
		this.hasVideo = hasVideo;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getVisitTotal() {
		return visitTotal;
	}

	public void setVisitTotal(int visitTotal) {
		this.visitTotal = visitTotal;
	}

	public void setWapLinkUrl(String wapLinkUrl) {
		this.wapLinkUrl = wapLinkUrl;
	}

	public void setRegistration(boolean registration) {
		this.registration = registration;
	}

	public int getOnSellFlag() {
		return onSellFlag;
	}

	public void setOnSellFlag(int onSellFlag) {
		this.onSellFlag = onSellFlag;
	}

	public String getOff() {
		return off;
	}

	public void setOff(String off) {
		this.off = off;
	}

	public String getOldPrice() {
		return oldPrice;
	}

	public void setOldPrice(String oldPrice) {
		this.oldPrice = oldPrice;
	}

	public String getNewPrice() {
		return newPrice;
	}

	public void setNewPrice(String newPrice) {
		this.newPrice = newPrice;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getEndDateTime() {
		return endDateTime;
	}

	public void setEndDateTime(String endDateTime) {
		this.endDateTime = endDateTime;
	}

	public int getResId() {
		return resId;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}

	public int getLongPrice() {
		return longPrice;
	}

	public void setLongPrice(int longPrice) {
		this.longPrice = longPrice;
	}

	public String getFormCode() {
		return formCode;
	}

	public void setFormCode(String formCode) {
		this.formCode = formCode;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getTypeShow() {
		return typeShow;
	}
}
