/*
 * A paged list of OrderInfo records with a result code, page number and total count, from which
 * getTotalPage derives the page count.
 */
package extra.i.oldCode.model;

import extra.i.oldCode.Constants;
import extra.i.shiju.account.model.OrderInfo;
import java.util.List;

/**
 * 旧接口的订单/发票分页列表结果
 */
public class OrderListObject {
	private int code = -1;
	private int page;
	private int total;
	private List<OrderInfo> list;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<OrderInfo> getList() {
		return list;
	}

	public void setList(List<OrderInfo> list) {
		this.list = list;
	}

	/**
	 * 按 total 和每页条数算出的总页数
	 */
	public int getTotalPage() {
		// Ceiling division: with a pageLimit of 10, total 25 gives (25+9)/10 = 3 pages, and total
		// 0 gives 0.
		return (total + Constants.pageLimit - 1) / Constants.pageLimit;
	}
}
