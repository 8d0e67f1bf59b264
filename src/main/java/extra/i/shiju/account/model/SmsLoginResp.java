package extra.i.shiju.account.model;

/**
 * 短信登录的返回
 */
public class SmsLoginResp {
}
