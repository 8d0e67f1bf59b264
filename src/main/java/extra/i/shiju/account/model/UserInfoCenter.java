/*
 * Holds a single name string with a plain getter and setter. No other user-center data is kept
 * here.
 */
package extra.i.shiju.account.model;

/**
 * 用户中心信息
 */
public class UserInfoCenter {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
