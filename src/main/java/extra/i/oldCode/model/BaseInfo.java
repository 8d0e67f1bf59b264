/*
 * A plain bean pairing a form code with a name and an optional url, with a getter and a setter for
 * each field and no other logic.
 */
package extra.i.oldCode.model;

/**
 * 编码加名称的基础信息 (地区, 行业, 银行等)
 */
public class BaseInfo {
	private String formCode;
	private String name;
	private String url;

	public String getFormCode() {
		return formCode;
	}

	public void setFormCode(String formCode) {
		this.formCode = formCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
