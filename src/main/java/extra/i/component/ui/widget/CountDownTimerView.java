/*
 * A TextView that counts down and shows the remaining time as "prefix HH:MM:SS suffix", driven by
 * a CountDownTimer that ticks once a second. setTime stores the total, builds a new timer and
 * starts it. Each tick splits the remaining milliseconds into fields, redraws the text and passes
 * the tick to the TimerListener. Detaching cancels the timer; attaching again while running
 * rebuilds it from stopTimeInFuture, so the countdown keeps pace with elapsedRealtime while the
 * view is away.
 */
package extra.i.component.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import extra.i.shiju.R;

public class CountDownTimerView extends TextView {

    private long hours = 0;
    private long minutes = 0;
    private long seconds = 0;

    private CharSequence prefixText;
    private CharSequence suffixText;
    CountDownTimerView.TimerListener timerListener;

    private CountDownTimer timer;
    /**
     * The full countdown length last set; start uses it to compute stopTimeInFuture.
     */
    private long timeMillis = 0;
    /**
     * True from start until onFinish; it decides whether attaching again resumes the countdown.
     */
    private boolean running = false;
    /**
     * The elapsedRealtime at which the countdown ends; resuming after an attach recomputes it to
     * the same instant.
     */
    private long stopTimeInFuture = 0;

    private Context context;

    public CountDownTimerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initAttributes(attrs, defStyle);
    }

    public void setOnTimerListener(TimerListener listener) {
        this.timerListener = listener;
    }

    public CountDownTimerView(Context context) {
        this(context, null);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountDownTimerView, defStyle, 0);
        if (a != null) {
            prefixText = a.getString(0);
            suffixText = a.getString(1);

            String ms = a.getString(2);
            // Only a non-empty, all-digit string starts the countdown. For example, "90000" starts
            // at 00:01:30, while "-5" or "1.5" is ignored and the text shows 00:00:00.
            if (!TextUtils.isEmpty(ms) && TextUtils.isDigitsOnly(ms)) {
                timeMillis = Long.parseLong(a.getString(2));
                setTime(timeMillis);
                start();
            }
            a.recycle();
        }
        updateText();
    }


    /**
     * Cancels any previous timer so that only one counts at a time, then starts the new one at
     * once.
     */
    private void createTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(timeMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                updateFields(millisUntilFinished);
                if (timerListener != null)
                    timerListener.onTick(millisUntilFinished);
            }

            public void onFinish() {
                running = false;
                updateFields(0);
                if (timerListener != null)
                    timerListener.onFinish();
            }
        };
        start();
    }

    public void start() {
        if (timer != null) {
            timer.cancel();
            // stopTimeInFuture comes from timeMillis at the moment of starting; before a timer
            // exists, start does nothing.
            stopTimeInFuture = SystemClock.elapsedRealtime() + timeMillis;
            running = true;
            timer.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            // timeMillis briefly holds the remaining time, so createTimer and start build a timer
            // for just that span and land on the same stopTimeInFuture. Restoring the original
            // keeps a later start running the full length. Example: with the end at T+60000 and an
            // attach at T+45000, a 15000 ms timer is built.
            long original = timeMillis;
            timeMillis = stopTimeInFuture - SystemClock.elapsedRealtime();
            createTimer();
            timeMillis = original;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }

    public void setPrefixText(CharSequence text) {
        prefixText = text;
        updateText();
    }

    public void setSuffixText(CharSequence text) {
        suffixText = text;
        updateText();
    }

    public void setTime(long timeMillis) {
        this.timeMillis = timeMillis;
        createTimer();
        updateFields(timeMillis);//显示此刻时间
    }

    /**
     * Example: 3725000 ms is 3725 s, which is 62 min 5 s, which is 1 h 2 min 5 s, shown as
     * 01:02:05. Hours are not capped, so 100 hours show as 100.
     */
    final void updateFields(long millis) {
        seconds = millis / 1000;
        minutes = seconds / 60;
        seconds = seconds % 60;
        hours = minutes / 60;
        minutes = minutes % 60;

        updateText();
    }

    private void updateText() {
        StringBuffer buffer = new StringBuffer();

        if (!TextUtils.isEmpty(prefixText)) {
            buffer.append(prefixText);
            buffer.append(" ");
        }
        buffer.append(formatTwoDigits(hours));
        buffer.append(":");
        buffer.append(formatTwoDigits(minutes));
        buffer.append(":");
        buffer.append(formatTwoDigits(seconds));

        if (!TextUtils.isEmpty(suffixText)) {
            buffer.append(" ");
            buffer.append(suffixText);
        }

        setText(buffer);
    }

    private String formatTwoDigits(long digit) {
        // Values 0 to 9 get a leading zero; larger and negative values are printed as they are.
        return (digit >= 0) && (digit < 10) ? "0" + digit : String.valueOf(digit);
    }


    /**
     * Callbacks passed on from the timer: onTick with the remaining milliseconds about once a
     * second, and onFinish once at the end.
     */
    public interface TimerListener {
        public void onTick(long millisUntilFinished);

        public void onFinish();
    }
}
