/*
 * Holds two strings, password and confirmPassword, each behind a plain getter and setter. Nothing
 * here compares them or checks for null, so any match check is left to the caller.
 */
package extra.i.shiju.account.model;

/**
 * 是否已设置支付密码 ("y"/"n")
 */
public class PayPwdCheck {
    private String password;
    private String confirmPassword;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
