/*
 * Button for sending an SMS code that stores a phone number and lets the page set its label and
 * clickable state in one call.
 */
package extra.i.component.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 发送短信验证码按钮：记下要发送的手机号，倒计时文字和可点状态由页面经 setState 设置.
 */
public class SendSmsSimpleButton extends Button {
    private String phone;

    public SendSmsSimpleButton(Context context) {
        super(context);
    }

    public SendSmsSimpleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SendSmsSimpleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Sets the text and enabled state together, so a countdown tick updates both at once.
     */
    public void setState(String text, boolean enabled) {
        setText(text);
        setEnabled(enabled);
    }
}
