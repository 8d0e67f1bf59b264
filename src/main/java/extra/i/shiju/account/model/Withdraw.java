/*
 * Holds two amounts in cents, loanMoney and balMoney, stored and read as long without conversion.
 * For example, 1050 means 10.50 yuan.
 */
package extra.i.shiju.account.model;

/**
 * 可提现金额, 单位为分
 */
public class Withdraw {
    private long loanMoney;
    private long balMoney;

    public long getLoanMoney() {
        return loanMoney;
    }

    public void setLoanMoney(long loanMoney) {
        this.loanMoney = loanMoney;
    }

    public long getBalMoney() {
        return balMoney;
    }

    public void setBalMoney(long balMoney) {
        this.balMoney = balMoney;
    }
}
