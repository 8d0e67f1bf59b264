package extra.i.component.web.bean;

/**
 * Web 端结果
 */
public class WebResult<T> {
}
