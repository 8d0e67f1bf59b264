package extra.i.component.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 发送短信验证码按钮：手机号为11位时可点，发送后倒计时，倒计时结束可重新发送.
 */
public class SendSmsSimpleButton extends Button {
    private String phone;
    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft > 0) {
                setState(secondsLeft + "秒后重发", false);
                postDelayed(this, 1000);
            } else {
                setState("重新发送", isPhoneValid());
            }
        }
    };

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
        if (secondsLeft <= 0) {
            setEnabled(isPhoneValid());
        }
    }

    public String getPhone() {
        return phone;
    }

    private boolean isPhoneValid() {
        return phone != null && phone.length() == 11;
    }

    public void setState(String text, boolean enabled) {
        setText(text);
        setEnabled(enabled);
    }

    /** 开始倒计时 */
    public void countDown(int seconds) {
        removeCallbacks(tick);
        secondsLeft = seconds + 1;
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
