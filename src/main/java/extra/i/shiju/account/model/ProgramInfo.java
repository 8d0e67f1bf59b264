/*
 * Describes one project as parsed from a response. The same type also serves as an order line item
 * and holds what is entered when publishing. Most getters return a field under a different name,
 * and a few fields can be set but not read back. It implements Serializable, and every field is a
 * primitive or String, so Java serialization can write a whole instance.
 */
package extra.i.shiju.account.model;

import java.io.Serializable;

/**
 * 项目信息 (详情, 订单明细, 发布项目时填写的内容; remark 为发布时所选图片的路径)
 */
public class ProgramInfo implements Serializable {
    /**
     * Stays -1 until setCode runs, so a value never set is told apart from 0.
     */
    private int code = -1;
    private String message;
    /**
     * Read back only through getCategory.
     */
    private int purchased;
    /**
     * Read back only through getSaleState.
     */
    private int canBuy;
    /**
     * id, maximumPurchases, created and informationType have setters but no getters, so values
     * parsed into them can't be read through this class.
     */
    private long id;
    private String title;
    private String enterpriseName;
    private String enterpriseNature;
    private String investmentRegion;
    private String investment;
    private String durationStart;
    private String durationEnd;
    /**
     * Price and investment are kept as text, so a caller has to parse them before doing any
     * arithmetic.
     */
    private String price;
    private String thumbnail;
    private String industry;
    private String projectType;
    private String investmentMode;
    private String area;
    private String pollution;
    private String description;
    private String contact;
    private String phone;
    private String mobilePhone;
    private String email;
    private String fax;
    private String enterpriseScale;
    private String address;
    private long maximumPurchases;
    private String created;
    /**
     * Exposed as getShareUrl.
     */
    private String url;
    private String informationType;
    /**
     * getInfoType returns this display text, not the informationType field.
     */
    private String informationTypeText;
    private String programSource;
    private String currency;
    /**
     * The class comment says this holds the local path of the image picked when publishing, so it
     * is a file path, not a server URL.
     */
    private String remark;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setPurchased(int purchased) {
        this.purchased = purchased;
    }

    /**
     * Returns the purchased flag set by setPurchased.
     */
    public int getCategory() {
        return purchased;
    }

    /**
     * Returns canBuy.
     */
    public int getSaleState() {
        return canBuy;
    }

    public void setCanBuy(int canBuy) {
        this.canBuy = canBuy;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns title.
     */
    public String getName() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCompanyName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    /**
     * Returns enterpriseNature.
     */
    public String getEnterpriseType() {
        return enterpriseNature;
    }

    public void setEnterpriseNature(String enterpriseNature) {
        this.enterpriseNature = enterpriseNature;
    }

    public String getRegion() {
        return investmentRegion;
    }

    public void setInvestmentRegion(String investmentRegion) {
        this.investmentRegion = investmentRegion;
    }

    public String getInvestmentAmount() {
        return investment;
    }

    public void setInvestment(String investment) {
        this.investment = investment;
    }

    /**
     * getSaleStartTime and getSaleEndTime return durationStart and durationEnd as raw strings.
     */
    public String getSaleStartTime() {
        return durationStart;
    }

    public void setDurationStart(String durationStart) {
        this.durationStart = durationStart;
    }

    public String getSaleEndTime() {
        return durationEnd;
    }

    public void setDurationEnd(String durationEnd) {
        this.durationEnd = durationEnd;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImageUrl() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getInvestmentMode() {
        return investmentMode;
    }

    public void setInvestmentMode(String investmentMode) {
        this.investmentMode = investmentMode;
    }

    /**
     * Returns area.
     */
    public String getLandArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPollution() {
        return pollution;
    }

    public void setPollution(String pollution) {
        this.pollution = pollution;
    }

    /**
     * Returns description.
     */
    public String getOtherInfo() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns mobilePhone, which is kept apart from the phone field returned by getPhone.
     */
    public String getMobile() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    /**
     * Returns enterpriseScale.
     */
    public String getScale() {
        return enterpriseScale;
    }

    public void setEnterpriseScale(String enterpriseScale) {
        this.enterpriseScale = enterpriseScale;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMaximumPurchases(long maximumPurchases) {
        this.maximumPurchases = maximumPurchases;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getShareUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setInformationType(String informationType) {
        this.informationType = informationType;
    }

    public String getInfoType() {
        return informationTypeText;
    }

    public void setInformationTypeText(String informationTypeText) {
        this.informationTypeText = informationTypeText;
    }

    /**
     * Returns programSource.
     */
    public String getSource() {
        return programSource;
    }

    public void setProgramSource(String programSource) {
        this.programSource = programSource;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
