/*
 * Static checks and cleanups for user text: password format, header-safe text and comma-separated
 * lists.
 */
package extra.i.component.helper;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入校验.
 */
public class Validator {

    /** 密码：6-20位字母或数字. */
    public static boolean isPassword(String password) {
        // For example "abc123" passes, "abc12" is too short, and "abc_123" fails on the
        // underscore.
        return password != null && password.matches("^[A-Za-z0-9]{6,20}$");
    }

    /** 去掉不可见字符及非ASCII字符，用于放入请求头. */
    public static String sanitize(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Keeps only printable ASCII 0x20–0x7e, then trims, so "名a\tb " becomes "ab".
        return text.replaceAll("[^\\x20-\\x7e]", "").trim();
    }

    /** 以逗号分隔的文本转为列表，空文本为空列表. */
    public static List<String> toList(String text) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(text)) {
            // "a, ,b," gives [a, b]: blank pieces are dropped and the kept ones trimmed.
            for (String s : text.split(",")) {
                if (!TextUtils.isEmpty(s.trim())) {
                    list.add(s.trim());
                }
            }
        }
        return list;
    }
}
