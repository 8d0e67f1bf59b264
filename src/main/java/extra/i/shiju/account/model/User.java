/*
 * Holds one user's profile, verification flags and wallet figures, with a list of ExpandModule
 * items. Every field has a matching getter and setter that store and return the value unchanged,
 * so any conversion, such as cents to yuan for the money fields, is done by the caller. The class
 * is Serializable. Writing an instance therefore also requires the items list and each
 * ExpandModule in it to be serializable.
 */
package extra.i.shiju.account.model;

import extra.i.shiju.home.model.ExpandModule;
import java.io.Serializable;
import java.util.List;

/**
 * 用户信息 (登录后保存在本地, 钱包字段来自 user/center, 金额单位为分)
 */
public class User implements Serializable {
    private String userId;
    private String sign;
    private String telephone;
    private String nickName;
    private String realName;
    private String faceIcon;
    private String email;
    /**
     * Stored and returned exactly as set.
     */
    private String pswd;
    private String birthday;
    private String level;
    private String sex;
    private String nativePlace;
    /**
     * Each of these boolean flags is false until its setter runs, so a flag missing from a
     * response reads as not verified or not allowed.
     */
    private boolean realAuth;
    private boolean mailAuth;
    private boolean parkAuth;
    private boolean projectCreateAble;
    private boolean projectViewAble;
    /**
     * ret is 0 until setRet runs, and msg is null until setMsg runs.
     */
    private int ret;
    private String msg;
    private String newServiceStatus;
    /**
     * creditMoney, amtCredit and monthPay are long amounts in cents. A long still fits values
     * above Integer.MAX_VALUE, which is 2,147,483,647 cents, about 21,474,836.47 yuan.
     */
    private long creditMoney;
    /**
     * creditTop and avaliable are strings, unlike the long money fields, so they must be parsed
     * before any arithmetic. The odd spelling of avaliable is kept in its getter and setter names.
     */
    private String creditTop;
    private String avaliable;
    private long amtCredit;
    /**
     * Free text, returned as set.
     */
    private String selfRejectDesc;
    private long monthPay;
    /**
     * A string, not a parsed date, so any comparison or formatting is done by the caller.
     */
    private String payDateComp;
    /**
     * null until setItems runs.
     */
    private List<ExpandModule> items;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getFaceIcon() {
        return faceIcon;
    }

    public void setFaceIcon(String faceIcon) {
        this.faceIcon = faceIcon;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPswd() {
        return pswd;
    }

    public void setPswd(String pswd) {
        this.pswd = pswd;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public boolean isRealAuth() {
        return realAuth;
    }

    public void setRealAuth(boolean realAuth) {
        this.realAuth = realAuth;
    }

    public boolean isMailAuth() {
        return mailAuth;
    }

    public void setMailAuth(boolean mailAuth) {
        this.mailAuth = mailAuth;
    }

    public boolean isParkAuth() {
        return parkAuth;
    }

    public void setParkAuth(boolean parkAuth) {
        this.parkAuth = parkAuth;
    }

    public boolean isProjectCreateAble() {
        return projectCreateAble;
    }

    public void setProjectCreateAble(boolean projectCreateAble) {
        this.projectCreateAble = projectCreateAble;
    }

    public boolean isProjectViewAble() {
        return projectViewAble;
    }

    public void setProjectViewAble(boolean projectViewAble) {
        this.projectViewAble = projectViewAble;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNewServiceStatus() {
        return newServiceStatus;
    }

    public void setNewServiceStatus(String newServiceStatus) {
        this.newServiceStatus = newServiceStatus;
    }

    public long getCreditMoney() {
        return creditMoney;
    }

    public void setCreditMoney(long creditMoney) {
        this.creditMoney = creditMoney;
    }

    public String getCreditTop() {
        return creditTop;
    }

    public void setCreditTop(String creditTop) {
        this.creditTop = creditTop;
    }

    public String getAvaliable() {
        return avaliable;
    }

    public void setAvaliable(String avaliable) {
        this.avaliable = avaliable;
    }

    public long getAmtCredit() {
        return amtCredit;
    }

    public void setAmtCredit(long amtCredit) {
        this.amtCredit = amtCredit;
    }

    public String getSelfRejectDesc() {
        return selfRejectDesc;
    }

    public void setSelfRejectDesc(String selfRejectDesc) {
        this.selfRejectDesc = selfRejectDesc;
    }

    public long getMonthPay() {
        return monthPay;
    }

    public void setMonthPay(long monthPay) {
        this.monthPay = monthPay;
    }

    public String getPayDateComp() {
        return payDateComp;
    }

    public void setPayDateComp(String payDateComp) {
        this.payDateComp = payDateComp;
    }

    /**
     * Returns the list that was set, not a copy, so a change made through it is seen by every
     * other holder of this User.
     */
    public List<ExpandModule> getItems() {
        return items;
    }

    public void setItems(List<ExpandModule> items) {
        this.items = items;
    }
}
