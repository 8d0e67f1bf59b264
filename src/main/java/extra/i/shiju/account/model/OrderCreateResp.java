/*
 * Holds the result of creating or paying for an order. code stays -1 until setCode runs, and
 * getStatus returns it. getMessage returns the charge field and getOrderNo returns the message
 * field. order can be set but has no getter.
 */
package extra.i.shiju.account.model;

/**
 * 下单/支付的返回: 成功时 charge 为 Ping++ 的支付凭据, 失败时 message 为服务端的提示
 */
public class OrderCreateResp {
    private int code = -1;
    private String charge;
    private String message;
    private OrderInfo order;

    public int getStatus() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getOrderNo() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrder(OrderInfo order) {
        this.order = order;
    }
}
