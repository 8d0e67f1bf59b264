/*
 * A paged result from the old interface with a code and message, page and total, two summary
 * texts, a user, and three lists of Good items, BaseInfo industries and Comment banks. Two getters
 * rename their lists: getInfos returns industries and getInfoList returns banks. total drives
 * getTotalPage.
 */
package extra.i.oldCode.model;

import extra.i.oldCode.Constants;
import java.util.List;

/**
 * 旧接口的分页列表结果
 */
public class ReturnListObject {
	private int code = -1;
	private String message;
	private int page;
	private int total;
	private String totalText;
	private String totalProfit;
	/**
	 * uid can be set but has no getter in this class.
	 */
	private int uid;
	private User user;
	private List<Good> list;
	private List<BaseInfo> industries;
	/**
	 * Holds Comment items, which extend BaseInfo with no added fields.
	 */
	private List<Comment> banks;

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

	public void setPage(int page) {
		this.page = page;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public String getTotalText() {
		return totalText;
	}

	public void setTotalText(String totalText) {
		this.totalText = totalText;
	}

	public String getTotalProfit() {
		return totalProfit;
	}

	public void setTotalProfit(String totalProfit) {
		this.totalProfit = totalProfit;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public List<Good> getList() {
		return list;
	}

	public void setList(List<Good> list) {
		this.list = list;
	}

	public List<BaseInfo> getInfos() {
		return industries;
	}

	public void setIndustries(List<BaseInfo> industries) {
		this.industries = industries;
	}

	public List<Comment> getInfoList() {
		return banks;
	}

	public void setBanks(List<Comment> banks) {
		this.banks = banks;
	}

	/**
	 * 按 total 和每页条数算出的总页数
	 */
	public int getTotalPage() {
		// Ceiling division: with a pageLimit of 10, total 20 gives exactly 2 pages and total 21
		// gives 3.
		return (total + Constants.pageLimit - 1) / Constants.pageLimit;
	}
}
