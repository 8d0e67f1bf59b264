/*
 * A general result from the old interface with a code, message and url. Two fields are read under
 * other names: getVersionCode returns update and getAmount returns text.
 */
package extra.i.oldCode.model;

/**
 * 旧接口的通用返回结果
 */
public class ReturnObject {
	private int code = -1;
	private String message;
	private String url;
	private int update;
	private String text;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getUrl() {
		return url;
	}

	public int getVersionCode() {
		return update;
	}

	public void setUpdate(int update) {
		this.update = update;
	}

	public String getAmount() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * 升级信息就是这次检查的结果本身 (下载地址在 url 中)
	 */
	public ReturnObject getUpdateInfo() {
		// Returns this same instance, so anything read or changed through the update info is the
		// result object itself.
		return this;
	}
}
