/*
 * Hides the soft keyboard for an EditText. It first clears the field's focus, then asks the
 * InputMethodManager to hide input for that view's window token.
 */
package extra.i.common.util.lang;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    /**
     * 隐藏软键盘
     *
     * @param et 软键盘所在Edittext目标
     * @param context 上下文
     */
    public static void hideKeyboard(Context context,EditText et) {
        et.clearFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }


}
