/*
 * Countdown display made of six digit images showing the hours, minutes and seconds left until
 * endTimeMillis. While the view is attached, a Handler calls updateDigits about once a second.
 * setEndTime can be called at any time; the new value shows at the next tick. The layout must
 * contain ImageViews with the six clock ids.
 */
package extra.i.shiju.home.widget;

import extra.i.shiju.R;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Date;

public class CountDownTimerSimple extends LinearLayout {
    /**
     * Digit drawables indexed by value, so digitImages[7] is the image for 7.
     */
    static int[] digitImages = new int[]{
            R.drawable.image_clock_x0,
            R.drawable.image_clock_x1,
            R.drawable.image_clock_x2,
            R.drawable.image_clock_x3,
            R.drawable.image_clock_x4,
            R.drawable.image_clock_x5,
            R.drawable.image_clock_x6,
            R.drawable.image_clock_x7,
            R.drawable.image_clock_x8,
            R.drawable.image_clock_x9,};

    private boolean running = false;
    /**
     * Epoch milliseconds, compared with the current time. Until setEndTime is called it stays 0,
     * which displays all zeros.
     */
    private long endTimeMillis;

    public CountDownTimerSimple(Context context) {
        super(context);
    }

    public CountDownTimerSimple(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CountDownTimerSimple(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEndTime(long endTimeMillis) {
        this.endTimeMillis = endTimeMillis;
    }

    /**
     * Each tick redraws the digits and queues the next tick one second later. The first redraw
     * comes only after the first second following attach.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            updateDigits();
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 1000L);
            return false;
        }
    });

    final void updateDigits() {
        long now = new Date().getTime();
        long wmils = endTimeMillis - now;
        long s = wmils / 1000;
        // End times in the past clamp to 0, which shows 00:00:00.
        s = s > 0 ? s : 0;
        // Whole days are folded into hours, so hours can exceed 23. For example, 90061 s is 1 day
        // plus 3661 s, giving h = 24 + 1 = 25, m = 1 and sec = 1, shown as 25 01 01.
        long h = (s / 86400) * 24 + (s % 86400) / 3600;
        long m = (s % 3600) / 60;
        long sec = (s % 60);

        int v;

        // Only two hour digits exist, and % 10 keeps the tens index in range, so 125 hours shows
        // as 25.
        v = (int) (h / 10) % 10;
        ((ImageView) findViewById(R.id.clock_first)).setImageResource(digitImages[v]);

        v = (int) (h % 10);
        ((ImageView) findViewById(R.id.clock_second)).setImageResource(digitImages[v]);

        v = (int) (m / 10) % 10;
        ((ImageView) findViewById(R.id.clock_third)).setImageResource(digitImages[v]);

        v = (int) (m % 10);
        ((ImageView) findViewById(R.id.clock_four)).setImageResource(digitImages[v]);

        v = (int) (sec / 10) % 10;
        ((ImageView) findViewById(R.id.clock_five)).setImageResource(digitImages[v]);

        v = (int) (sec % 10);
        ((ImageView) findViewById(R.id.clock_six)).setImageResource(digitImages[v]);


    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping queued ticks on detach stops the loop; onAttachedToWindow starts it again.
        handler.removeMessages(0);
        super.onDetachedFromWindow();
    }

}
