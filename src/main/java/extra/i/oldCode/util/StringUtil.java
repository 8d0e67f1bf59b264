package extra.i.oldCode.util;

/**
 * 字符串工具
 */
public class StringUtil {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * 转义 HTML 特殊字符, 用于提交昵称, 姓名等
	 */
	public static String escapeHtml(String str) {
		if (str == null) {
			return null;
		}
		// The ampersand is replaced first; done later, it would escape the entities added by the
		// other replacements a second time.
		return str.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&#39;");
	}

	/**
	 * 把纯文本的换行转成 HTML 换行, 已是 HTML 的内容原样返回
	 */
	public static String toHtml(String str) {
		if (str == null || str.contains("<")) {
			return str;
		}
		return str.replace("\r\n", "\n").replace("\n", "<br/>");
	}

	/**
	 * 按宽高比把 height 缩放到 newWidth 对应的高度
	 */
	public static int scaleValue(int width, int height, int newWidth) {
		// A zero or negative width would give a division by zero or a flipped sign, so height is
		// returned unchanged.
		if (width <= 0) {
			return height;
		}
		// The product is computed in long so it cannot overflow int; e.g. width 300, height 200
		// and newWidth 600 give 400.
		return (int) ((long) height * newWidth / width);
	}
}
