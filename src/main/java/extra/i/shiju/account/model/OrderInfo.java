/*
 * Carries one order or invoice request as parsed from a response, with its line items as a list of
 * ProgramInfo in details. Several getters return a field other than their name: getProductName
 * returns orderNo, getOrderSn returns subject, getDescription returns body, getPhone returns
 * created, getContact returns remark and getAddress returns express. statusText and phone can be
 * set but no getter reads them back. Each getter returns its field unchanged, and each setter
 * stores the value without checks.
 */
package extra.i.shiju.account.model;

import java.util.List;

/**
 * 订单 (或发票申请) 信息, amount 单位为元. 界面按这些名字读取:
 * getProductName 为订单号, getPhone 为创建时间, getContact 为 remark (发票地址), getAddress 为快递
 */
public class OrderInfo {
    private long id;
    private String orderNo;
    /**
     * The class comment gives this in yuan, and it is an int. A caller holding an amount in cents,
     * such as the User wallet fields, must divide by 100 before comparing.
     */
    private int amount;
    private String subject;
    private String body;
    private int status;
    private String statusText;
    private String title;
    private String remark;
    private String phone;
    private String express;
    private String created;
    /**
     * Stays false until setPaid runs, so an order whose response omits the flag reads as unpaid.
     */
    private boolean paid;
    private List<ProgramInfo> details;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProductName() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getOrderSn() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContact() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public String getPhone() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /**
     * Returns the details list as stored, not a copy. It is null until setDetails is called.
     */
    public List<ProgramInfo> getPrograms() {
        return details;
    }

    public void setDetails(List<ProgramInfo> details) {
        this.details = details;
    }
}
