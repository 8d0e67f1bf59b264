/*
 * Handler for another credit authorization step with a CertificationParam. Its execute neither
 * acts nor responds, and returns null, so the page hears nothing back.
 */
package extra.i.component.web.protocol.impl;

import extra.i.component.web.WebInterface;
import extra.i.component.web.bean.WebResult;
import extra.i.component.web.protocol.BaseProtocolInstance;
import extra.i.component.web.protocol.param.CertificationParam;

/**
 * 信用钱包征信授权，自有系统
 */
public class CreditSelfExecute extends BaseProtocolInstance<CertificationParam> {

    @Override
    public WebResult execute(WebInterface webInterface, CertificationParam certificationParam) {
        return null;
    }
}
