/*
 * Builds request parameters for account operations: login password change and reset, bank card
 * checks, pay password, withdrawal, phone change and verification codes. Some methods send the map
 * at once through BaseManager.requestWithParams with a fixed Apis endpoint and return its IResult;
 * the build* methods only return the map for the caller to send. Every password value enters the
 * map through PassWordEncryptUtil.putEncrypted rather than a plain put. Some methods start from
 * newParams() and others from an empty HashMap, so only the former carry whatever newParams()
 * supplies.
 */
package extra.i.shiju.account.model.manager;

import extra.i.common.http.IResult;
import extra.i.common.util.PassWordEncryptUtil;
import extra.i.component.base.BaseManager;
import extra.i.component.constants.Apis;

import java.util.HashMap;
import java.util.Map;

public class AccountManager extends BaseManager {

    /**
     * Old and new passwords are stored under "oldPwd" and "newPwd" in one map, which goes to the
     * modifyLoginPwd endpoint in a single request.
     */
    public IResult<Object> changePassword(String oldPwd, String newPwd) {
        Map<String, Object> params = newParams();
        PassWordEncryptUtil.putEncrypted(params,"oldPwd",oldPwd);
        PassWordEncryptUtil.putEncrypted(params,"newPwd",newPwd);
        return super.requestWithParams(Apis.modifyLoginPwd, params);
    }
    /**
     * Produces the same map as buildResetPwdParams: newParams() plus "newPwd".
     */
    public Map<String, Object> buildNewPwdParams(String password) {
        Map<String, Object> params = newParams();
        PassWordEncryptUtil.putEncrypted(params, "newPwd", password);
        return params;
    }

    public Map<String, Object> buildResetPwdParams(String password) {
        Map<String, Object> params = newParams();
        PassWordEncryptUtil.putEncrypted(params, "newPwd", password);
        return params;
    }

    /**
     * Starts from an empty map, so the result holds only the "password" entry.
     */
    public Map<String, Object> buildPasswordParams(String password) {
        Map<String, Object> params = new HashMap<String, Object>();
        PassWordEncryptUtil.putEncrypted(params, "password", password);
        return params;
    }

    public IResult<Object> checkBankCard(String cardNo) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The card number is sent unchanged.
        params.put("card", cardNo);
        return super.requestWithParams(Apis.checkCard, params);
    }

    public IResult<Object> verifyPassword(String password) {
        Map<String, Object> params = new HashMap<String, Object>();
        PassWordEncryptUtil.putEncrypted(params, "pwd", password);
        return super.requestWithParams(Apis.setPayPwd, params);
    }
    public IResult<Object> resetPasswordByCode(String phone, String checkCode, String newPwd) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The key is spelled "telphone"; renaming it changes what is sent.
        params.put("telphone", phone);
        params.put("checkCode", checkCode);
        PassWordEncryptUtil.putEncrypted(params, "password", newPwd);
        return super.requestWithParams(Apis.pwdReset, params);
    }

    /**
     * The amount goes in as a Long, not as a string. The checkCode argument is stored under
     * "bizType", and "source" is always "app".
     */
    public Map<String, Object> buildWithdrawParams(long amount, String cardId, String payPwd, String checkCode) {
        Map<String, Object> params = newParams();
        params.put("amount", amount);
        params.put("bankCardId", cardId);
        PassWordEncryptUtil.putEncrypted(params, "passwd", payPwd);
        params.put("bizType", checkCode);
        params.put("source", "app");
        return params;
    }


    /**
     * Returns the map without sending it. Neither value is checked here, so null or empty input is
     * passed through as is.
     */
    public Map<String, Object> buildChangePhoneParams(String newPhone, String checkCode) {

        Map<String, Object> params = newParams();
        params.put("newPhone", newPhone);
        params.put("checkCode", checkCode);
        return params;
    }

    public Map<String, Object> buildVerifyCodeParams(String phone, String type, String checkCode) {

        Map<String, Object> params = newParams();
        params.put("phone", phone);
        params.put("type", type);
        params.put("checkCode", checkCode);
        return params;
    }
}
