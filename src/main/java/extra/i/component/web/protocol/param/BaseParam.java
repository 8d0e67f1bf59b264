package extra.i.component.web.protocol.param;

/**
 * H5 协议参数基类.
 */
public class BaseParam {
}
