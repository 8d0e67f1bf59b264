/*
 * Static view utilities for measuring, dp conversion, empty-field checks that drive a button's
 * look, URL and colored-text helpers, and resource lookups through the application context, so no
 * Activity is needed.
 */
package extra.i.component.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import extra.i.shiju.App;
import extra.i.shiju.R;

public class UIHelper {
    /** 获取视图高度. */
    public static int measureHeight(TextView v) {
        // Measures synchronously so a height is available before layout; the result is the
        // measured height, not a laid-out one.
        v.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return v.getMeasuredHeight();
    }

    /**
     * dp转px
     * @return 转换过后的值
     */
    public static int dpToPx(Context ctx, float dp) {
        float scale = ctx.getResources().getDisplayMetrics().density; // dp to px
        // Adding 0.5 before the int cast rounds positive values to nearest. For example, 3dp at
        // density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
        int px = (int) (dp * scale + 0.5f); // add 0.5 to math.round
        return px;
    }

    public static boolean anyEmpty(TextView[] inputs) {
        boolean anyEmpty = false;
        for (TextView input : inputs) {
            // Whitespace-only text counts as empty. The loop stops at the first empty field, and
            // an empty array returns false.
            if (TextUtils.isEmpty(input.getText().toString().trim())) {
                anyEmpty = true;
                break;
            }
        }
        return anyEmpty;
    }

    public static void updateButtonState(Button button, EditText... inputs) {
        // Any empty input makes the button unclickable with the white/gray background and
        // red-primary text; otherwise it is clickable with the red background. Callers re-run this
        // after text changes for the state to follow.
        if (UIHelper.anyEmpty(inputs)) {
            button.setClickable(false);
            button.setBackgroundResource(R.drawable.btn_rect_white_bg_gray_shape);
            button.setTextColor(UIHelper.getColor2(R.color.a_red_primary));
        } else {
            button.setClickable(true);
            button.setBackgroundResource(R.drawable.btn_rect_red_bg_white_shape);
            button.setTextColor(UIHelper.getColor2(R.color.switch_item_text_color));
        }
    }

    /** 判断是否有效的http URL */
    public static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Only the prefix is tested, case-insensitively, so any string beginning with "http"
        // passes.
        return url.toLowerCase().startsWith("http")
            || url.toLowerCase().startsWith("https");
    }

    /** Get string from application context */
    public static String getString5(int res) {
        return App.getAppContext().getString(res);
    }

    /** 获取颜色值. */
    public static int getColor2(int res) {
        return App.getAppContext().getResources().getColor(res);
    }

    /** 获取图片. */
    public static Drawable getDrawable2(int res) {
        return App.getAppContext().getResources().getDrawable(res);
    }

    /** 将text包裹在color指定的颜色html标签中. */
    public static String colorText(String color, String text) {
        // An empty color returns the text unchanged. Otherwise ("#f00", "Hi") gives <font
        // color='#f00'>Hi</font>, with the text inserted as is.
        return TextUtils.isEmpty(color) ? text : String.format("<font color='%s'>%s</font>", color, text);
    }
}
