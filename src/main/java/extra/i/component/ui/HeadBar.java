/*
 * Title bar with a title text, a back view and a right-hand container for extra buttons. Back
 * clicks reach onBackClick through the view binder, which forwards them to the listener set by
 * setOnBackClick. Buttons added on the right are built in code, with sizes converted from dp.
 */
package extra.i.component.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import extra.i.component.R;
import extra.i.component.base.BaseLinearLayout;

/**
 * 一个简单的有标题的导航条
 */
public class HeadBar extends BaseLinearLayout {

    @Bind(R.id.title)
    protected TextView mTitle;

    @Bind(R.id.back)
    protected View mBack;

    @Bind(R.id.right)
    protected LinearLayout mRight;

    private HeadBar$OnBackClick backListener;


    public HeadBar(Context context) {
        super(context);
    }

    public HeadBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        super.initAttributes(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mgr_head_bar;
    }

    @Override
    public void onInflated(View view) {
        //Nothing ...
    }

    /**
     * Invoked from the binder's debounced listener; with no listener set, the click is ignored.
     */
    @OnClick(R.id.back)
    void onBackClick() {
        if (backListener != null) {
            backListener.onBackClick();
        }
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    /**
     * 设置标题
     */
    public void setTitle(int titleResId) {
        mTitle.setText(titleResId);
    }

    /**
     * 设置当点击返回按钮的监听事件
     */
    public void setOnBackClick(HeadBar$OnBackClick listener) {
        // Replaces any earlier listener; null turns back clicks into no-ops.
        backListener = listener;
    }

    /**
     * 设置返回按钮是否显示
     */
    public void setBackVisible(boolean visibility) {
        if (visibility) {
            mBack.setVisibility(VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden back view takes no layout space.
            mBack.setVisibility(GONE);
        }
    }


    /**
     * 增加右侧按钮
     */
    public ImageButton addRightImageButton(int drawId, OnClickListener click) {
        // Returns null when the right container is not bound, so callers must check the result.
        ImageButton mButton = null;
        if (mRight != null) {
            mButton = new ImageButton(getContext());
            mButton.setImageResource(drawId);
            mButton.setOnClickListener(click);
            mButton.setBackgroundResource(R.drawable.bg_clear_btn);
            // Full-height, content-width buttons are appended after any added earlier, so they
            // appear in call order.
            mButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Side padding of 10 dp, e.g. 20 px at density 2.0.
            mButton.setPadding(dpToPx(10), 0, dpToPx(10), 0);
            mRight.addView(mButton);
        }
        return mButton;
    }

    /**
     * 增加右侧按钮
     */
    public TextView addRightTextButton(int textId, OnClickListener click) {
        TextView mButton = null;
        if (mRight != null) {
            mButton = new TextView(getContext());
            mButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Minimum of 44 dp, e.g. 132 px at density 3.0, even for a one-character label.
            mButton.setMinWidth(dpToPx(44));
            mButton.setPadding(dpToPx(10), 0, dpToPx(10), 0);
            mButton.setGravity(Gravity.CENTER);
            mButton.setText(textId);
            mButton.setTextColor(getResources().getColor(R.color.Gray_94));
            mButton.setOnClickListener(click);
            mButton.setBackgroundResource(R.drawable.bg_clear_btn);
            mRight.addView(mButton);
        }
        return mButton;
    }


    /**
     * dip to px
     */
    private int dpToPx(int dip) {
        // Truncates toward zero rather than rounding: density 1.5 × 10 dp gives 15 px, but 2.75 ×
        // 11 gives 30.25, stored as 30.
        return (int) (getResources().getDisplayMetrics().density * dip);
    }
}
