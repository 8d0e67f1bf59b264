/*
 * An envelope for an old-interface response: a code, an org.json data object and a message, each
 * with a getter and setter. code starts at -1 until setCode runs.
 */
package extra.i.oldCode.model;

import org.json.JSONObject;

/**
 * 旧接口返回的信封: code 为 0 时 data 为数据, 否则 message 为服务端的提示
 */
public class JsonBack {
	private int code = -1;
	private JSONObject data;
	private String message;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public JSONObject getData() {
		return data;
	}

	public void setData(JSONObject data) {
		this.data = data;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
