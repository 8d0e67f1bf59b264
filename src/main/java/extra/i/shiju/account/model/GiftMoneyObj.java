package extra.i.shiju.account.model;

/**
 * 红包/优惠券
 */
public class GiftMoneyObj {
}
