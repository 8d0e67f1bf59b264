/*
 * Holds an audit state filled in through setters and exposes it as decisions. canAudit, hasTip,
 * canApplyParkUser and canApplyRealName return the raw able flags, and getTip returns the text.
 * code, type and reason can be written but are not read in this class.
 */
package extra.i.oldCode.model;

/**
 * 实名/园区认证的审核状态
 */
public class AuditBack {
	/**
	 * Starts at -1 and stays there until setCode runs.
	 */
	private int code = -1;
	private int status;
	private String type;
	private String reason;
	private boolean formAble;
	private boolean textAble;
	private boolean parkClickAble;
	private boolean userClickAble;
	private String textContent;

	public void setCode(int code) {
		this.code = code;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public boolean canAudit() {
		return formAble;
	}

	public void setFormAble(boolean formAble) {
		this.formAble = formAble;
	}

	public boolean hasTip() {
		return textAble;
	}

	public void setTextAble(boolean textAble) {
		this.textAble = textAble;
	}

	public boolean canApplyParkUser() {
		return parkClickAble;
	}

	public void setParkClickAble(boolean parkClickAble) {
		this.parkClickAble = parkClickAble;
	}

	public boolean canApplyRealName() {
		return userClickAble;
	}

	public void setUserClickAble(boolean userClickAble) {
		this.userClickAble = userClickAble;
	}

	public String getTip() {
		return textContent;
	}

	public void setTextContent(String textContent) {
		this.textContent = textContent;
	}
}
