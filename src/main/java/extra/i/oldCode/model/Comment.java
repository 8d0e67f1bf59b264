package extra.i.oldCode.model;

/**
 * 带图标的基础信息 (银行: 编码, 名称, 图标地址)
 */
public class Comment extends BaseInfo {
}
