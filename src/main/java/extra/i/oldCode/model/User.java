/*
 * A user bean from the old interface, filled and read through accessors with no other logic.
 * Besides identity and contact fields, it carries three authentication flags and two project
 * permission flags. name can only be written here. formCode, birthday, level, nativePlace, sex,
 * pswd and telephone have getters but no setters in this class.
 */
package extra.i.oldCode.model;

/**
 * 旧接口的用户信息
 */
public class User {
	/**
	 * An int id, while Good and ReturnEntityObject use long ids.
	 */
	private int id;
	private String name;
	private String email;
	/**
	 * mailAuth, realAuth and parkAuth are independent booleans; nothing here keeps them consistent
	 * with email or with each other.
	 */
	private boolean mailAuth;
	private String mobile;
	private String trueName;
	private String nickName;
	private String picUrl;
	private boolean realAuth;
	private boolean parkAuth;
	private boolean projectViewAble;
	private boolean projectCreateAble;
	/**
	 * password and pswd are separate fields with no link between them; only password has a setter.
	 */
	private String password;
	private String formCode;
	private String birthday;
	private String level;
	private String nativePlace;
	private String sex;
	private String pswd;
	/**
	 * Kept apart from mobile; only mobile can be set here.
	 */
	private String telephone;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public boolean isMailAuth() {
		return mailAuth;
	}

	public void setMailAuth(boolean mailAuth) {
		this.mailAuth = mailAuth;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getTrueName() {
		return trueName;
	}

	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public boolean isRealAuth() {
		return realAuth;
	}

	public void setRealAuth(boolean realAuth) {
		this.realAuth = realAuth;
	}

	public boolean isParkAuth() {
		return parkAuth;
	}

	public void setParkAuth(boolean parkAuth) {
		this.parkAuth = parkAuth;
	}

	public boolean isProjectViewAble() {
		return projectViewAble;
	}

	public void setProjectViewAble(boolean projectViewAble) {
		this.projectViewAble = projectViewAble;
	}

	public boolean isProjectCreateAble() {
		return projectCreateAble;
	}

	public void setProjectCreateAble(boolean projectCreateAble) {
		this.projectCreateAble = projectCreateAble;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getFormCode() {
		return formCode;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getLevel() {
		return level;
	}

	public String getNativePlace() {
		return nativePlace;
	}

	public String getSex() {
		return sex;
	}

	public String getPswd() {
		return pswd;
	}

	public String getTelephone() {
		return telephone;
	}
}
