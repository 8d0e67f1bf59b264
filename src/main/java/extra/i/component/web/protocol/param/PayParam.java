package extra.i.component.web.protocol.param;

/**
 * 支付协议参数.
 */
public class PayParam extends BaseParam {
}
