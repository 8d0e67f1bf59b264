/*
 * String and list helpers for display formatting, chiefly grouping digits with spaces at fixed
 * positions. insertSpaces cuts a string at sorted positions, join reassembles the pieces with
 * single spaces, and formatInput applies this to an EditText while putting the cursor back.
 * nonNullList backs join by replacing a null list and removing null elements.
 */
package extra.i.component.helper;

import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import extra.i.component.constants.Logs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 单无法抽取成功能模块的方法.
 */
public class Util {

    /**
     * 保证 list 不为 null, 无论调用者是否判断.
     */
    public static <T> List<T> nonNullList(List<T> list) {
        // A null list becomes a new empty ArrayList. A non-null list is modified in place, so its
        // iterator must support remove; each null element is logged and removed.
        if (list == null) {
            list = new ArrayList<T>();
        }

        Iterator<T> it = list.iterator();
        while (it.hasNext()) {
            if (it.next() == null) {
                Logs.defaultsScheduler.log("has null in list");
                it.remove();
            }
        }

        return list;
    }

    /**
     * null -> ""
     */
    public static String nullToEmpty(String s) {
        // Both null and "" map to "", and any other string is returned unchanged.
        return TextUtils.isEmpty(s) ? "" : s;
    }

    /**
     * 插入空格 - xxx xxxx xxxx
     */
    public static String insertSpaces(String str, int... nums) {
        // Sorting mutates the caller's array when one is passed explicitly rather than as separate
        // arguments.
        Arrays.sort(nums);
        List<String> list = new ArrayList<String>();
        if (nums.length != 0) {
            int begin = 0;
            for (int end : nums) {
                // A cut past the end takes the remainder and stops. For example, "13812345678"
                // with cuts 3 and 7 gives "138", "1234" and "5678", joined as "138 1234 5678".
                if (end > str.length()) {
                    String strr = str.substring(begin, str.length());
                    list.add(strr);
                    break;
                }
                String strr = str.substring(begin, end);
                list.add(strr);
                begin = end;
            }
            // The tail after the last cut is added only when that cut lies inside the string; a
            // cut equal to the length leaves no tail.
            if (nums[nums.length -1 ] < str.length()) {
                String strr = str.substring(begin, str.length());
                list.add(strr);
            }
            str = Util.join(list);
        }

        return str;
    }

    /**
     * 使用空格连接.
     */
    public static <T> String join(List<T> list) {
        // Each element is appended via string conversion plus a space, then the trailing space is
        // trimmed, so an empty list gives "".
        list = Util.nonNullList(list);

        String str = "";
        for (T t : list) {
            str += t + " ";
        }
        return str.trim();
    }

    /**
     * 按指定位置插入空格格式化输入内容.
     */
    public static void formatInput(EditText editText, CharSequence s, int start, int... nums) {
        String str = "";
        int length = editText.getText().toString().length();
        int index = editText.getSelectionEnd();
        // With start > 0, spaces are stripped and reinserted. If the text changes, it is rewritten
        // and the caret moves to the end, then back to its old index when that index was not at
        // the end.
        if (start > 0) {
            if (index > 0) { // 位置不在第一位
                str = editText.getText().toString().replaceAll(" ", "");
                // 组合存储
                str = Util.insertSpaces(str, nums);
                if (!str.equals(editText.getText().toString())) {
                    editText.setText(str);
                    // Every rewrite also switches the field to numeric input.
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    int lengthAfter = str.length() <= editText.getText().toString().length() ? str.length() :
                            editText.getText().toString().length();
                    editText.setSelection(lengthAfter);
                }
                if (index < length) { // 位置不在最后
                    editText.setSelection(index);
                }
            }
        } else if (start == 0) {
            // With start 0, reformatting happens only for a non-empty change with the caret
            // strictly inside the text. Comparing against trimmed text means trailing spaces alone
            // don't force a rewrite.
            if (s.length() > 0) {
                if (index > 0) {
                    if (index < length) { // 位置不在最后
                        // 组合存储
                        str = editText.getText().toString().replaceAll(" ", "");
                        str = Util.insertSpaces(str, nums);
                        if (!str.equals(editText.getText().toString().trim())) {
                            editText.setText(str);
                        }
                        editText.setSelection(index);
                    }
                }
            }
        }
    }

    /**
     * 格式化标签内容.
     */
    public static void setHtmlText(TextView tv, String text) {
        if (TextUtils.isEmpty(text)) {
            tv.setText("");
        } else {
            tv.setText(Html.fromHtml(text));
        }
    }

    public static String identity(String s) {
        return s;
    }
}
