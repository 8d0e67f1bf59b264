/*
 * An immutable pair of a title and an amount in cents, fixed in the constructor. There are no
 * setters, so a changed amount needs a new instance.
 */
package extra.i.shiju.account.model;

/**
 * 可提现的账户: 名称和金额 (分)
 */
public class WithdrawAccount {

    public WithdrawAccount(String title, long amount) {
        this.title = title;
        this.amount = amount;
    }

    private String title;
    private long amount;

    public String getTitle() {
        return title;
    }

    public long getAmount() {
        return amount;
    }
}
