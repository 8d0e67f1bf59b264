package extra.i.component.web.protocol.param;

/**
 * 认证协议参数.
 */
public class CertificationParam extends BaseParam {
}
