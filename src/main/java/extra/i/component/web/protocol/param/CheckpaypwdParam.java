/*
 * Parameter holder for the pay-password check, carrying only the password string.
 */
package extra.i.component.web.protocol.param;

/**
 * 检查支付密码协议参数.
 */
public class CheckpaypwdParam extends BaseParam {
    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
