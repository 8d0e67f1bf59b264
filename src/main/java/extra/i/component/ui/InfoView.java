/*
 * A frame layout that shows a title, an optional icon and an optional action button, with touch
 * handling that can be switched at run time. Its content comes from getLayoutId, and the bound
 * fields are filled after inflation. The button listener is kept in a field so it survives until
 * the button exists, and setInfo then fills all three views in one call.
 */
package extra.i.component.ui;

import extra.i.component.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import extra.i.component.base.BaseFrameLayout;

/**
 * 信息内容View
 *
 */
public class InfoView extends BaseFrameLayout {

    @Bind(R.id.iconImg)
    ImageView iconImg;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.mainBtn)
    Button mainBtn;

    /**
     * Held here so that a listener given before inflation can still be attached in onInflated,
     * while setOnMainBtnClick attaches it at once if the button already exists.
     */
    private View.OnClickListener mainBtnClickListener;
    private boolean touchEventAble = false;

    public InfoView(Context context) {
        this(context, null);
    }

    public InfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.info_view;
    }

    @Override
    public void onInflated(View view) {
        mainBtn.setOnClickListener(mainBtnClickListener);
    }

    /**
     * While touchEventAble is false, every touch that reaches this view is consumed without
     * reaching the base handling, and onInterceptTouchEvent does not take events from children, so
     * the button still gets clicks.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEventAble) return true;
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!touchEventAble) return false;
        return super.onInterceptTouchEvent(ev);
    }

    public void setOnMainBtnClick(View.OnClickListener clickListener) {
        this.mainBtnClickListener = clickListener;
        if (mainBtn != null) {
            mainBtn.setOnClickListener(mainBtnClickListener);
        }
    }

    /**
     * Needs the bound views, since none of them is null-checked. Only a negative imgRes hides the
     * icon, so 0 still goes to setImageResource; only a null btnText hides the button, so an empty
     * string shows a blank button.
     */
    public void setInfo(String title, int imgRes, String btnText) {
        titleTv.setText(title);
        if (imgRes < 0) {
            iconImg.setVisibility(GONE);
        } else {
            iconImg.setVisibility(VISIBLE);
            iconImg.setImageResource(imgRes);
        }
        if (btnText == null) {
            mainBtn.setVisibility(GONE);
        } else {
            mainBtn.setVisibility(VISIBLE);
            mainBtn.setText(btnText);
        }
    }

    public void setTouchEventAble(boolean touchEventAble) {
        this.touchEventAble = touchEventAble;
    }
}
