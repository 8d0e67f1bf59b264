// Stand-in for the swipe-back library's com.aicai.swipebacklayout.SwipeBackLayout: wraps an activity's content;
// a drag that starts at the left edge (when EDGE_LEFT is enabled) slides the content along and, released
// past a third of the width, finishes the activity.
package com.aicai.swipebacklayout;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = 1;

    private final int edgeSize;
    private final int touchSlop;
    private int edgeFlags = EDGE_LEFT;
    private Activity activity;
    private View content;
    // Whether the current gesture started at the enabled edge.
    private boolean tracking;
    private boolean dragging;
    private float downX;

    public SwipeBackLayout(Context context) {
        super(context);
        edgeSize = (int) (20 * context.getResources().getDisplayMetrics().density + 0.5f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    /** Moves the activity's content view into this layout, which takes its place in the window. */
    void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return tracking;
    }

    private boolean track(MotionEvent ev) {
        float x = ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                dragging = false;
                tracking = (edgeFlags & EDGE_LEFT) != 0 && x < edgeSize;
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    float dx = Math.max(0, x - downX);
                    dragging = dragging || dx > touchSlop;
                    if (dragging) {
                        content.setTranslationX(dx);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && content.getTranslationX() > getWidth() / 3f) {
                    activity.finish();
                } else if (content != null) {
                    content.setTranslationX(0);
                }
                dragging = false;
                tracking = false;
                break;
            default:
                break;
        }
        return dragging;
    }
}
