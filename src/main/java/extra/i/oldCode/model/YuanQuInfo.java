/*
 * Park detail from the old interface, filled through setters named after the server fields and
 * read partly through renamed getters. getZhiBiao returns economicIndicators, getPolicy returns
 * investmentPolicy, getProgramList returns mainProjects and getGoods returns articles.
 */
package extra.i.oldCode.model;

import java.util.List;

/**
 * 园区详情
 */
public class YuanQuInfo {
	private int code = -1;
	/**
	 * Has a getter but no setter, unlike the message field of the other results.
	 */
	private String msg;
	private long id;
	private String name;
	/**
	 * An int exposed only as text through getLevel.
	 */
	private int rating;
	private String economicIndicators;
	private String investmentPolicy;
	/**
	 * description, created and total can be written but have no getters here.
	 */
	private String description;
	private String created;
	private int total;
	private List<String> mainProjects;
	private List<Good> articles;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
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

	public void setRating(int rating) {
		this.rating = rating;
	}

	public String getZhiBiao() {
		return economicIndicators;
	}

	public void setEconomicIndicators(String economicIndicators) {
		this.economicIndicators = economicIndicators;
	}

	public String getPolicy() {
		return investmentPolicy;
	}

	public void setInvestmentPolicy(String investmentPolicy) {
		this.investmentPolicy = investmentPolicy;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<String> getProgramList() {
		return mainProjects;
	}

	public void setMainProjects(List<String> mainProjects) {
		this.mainProjects = mainProjects;
	}

	public List<Good> getGoods() {
		return articles;
	}

	public void setArticles(List<Good> articles) {
		this.articles = articles;
	}

	/**
	 * 园区评级
	 */
	public String getLevel() {
		// String.valueOf never yields null: an unset rating reads "0", so a missing rating looks
		// the same as a zero one.
		return String.valueOf(rating);
	}
}
