/*
 * Wraps two server calls, file upload and SMS code request. Each fills a fresh map from newParams
 * and passes it to requestWithParams with the matching Apis endpoint. The result comes back as
 * IResult<String>.
 */
package extra.i.shiju.common.model.manager;

import extra.i.common.http.IResult;
import extra.i.component.base.BaseManager;
import extra.i.component.constants.Apis;

import java.io.File;
import java.util.Map;

/**
 * 通用接口: 上传文件, 短信验证码
 */
public class CommonManager extends BaseManager {

    /**
     * 上传成功时返回文件的地址
     */
    public IResult<String> uploadFile(File file) {
        Map<String, Object> params = newParams();
        // The File object itself, not its path, is placed under the key Filedata.
        params.put("Filedata", file);
        return requestWithParams(Apis.upload, params);
    }

    /**
     * 发送短信验证码, type 为验证码的用途 (如 resetPayPwd)
     */
    public IResult<String> requestSmsCode(String phone, String type) {
        Map<String, Object> params = newParams();
        // The same type must later be given when the code is checked, as AuthCodePresenter's doc
        // notes.
        params.put("phone", phone);
        params.put("type", type);
        return requestWithParams(Apis.smsCode, params);
    }
}
