/*
 * A waiting view that builds its own content in onFinishInflate and accepts its message either
 * before or after that point. Text set too early is kept in pendingText and applied once the text
 * view is bound. It consumes every touch it receives, so controls underneath cannot be reached
 * while it shows.
 */
package extra.i.component.ui;

import extra.i.component.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import extra.i.component.helper.ViewHelper;

/**
 * 数据载入等待View
 */
public class LoadingView extends FrameLayout {

  private String pendingText;

  public LoadingView(Context context) {
    super(context);
    applyPendingText(context, null);
  }

  public LoadingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyPendingText(context, attrs);
  }

  public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyPendingText(context, attrs);
  }

  private void applyPendingText(Context context, AttributeSet attrs) {
    if (pendingText != null) {
      loadingText.setText(pendingText);
    }
  }

  @Bind(R.id.loadingText)
  TextView loadingText;

  @Override protected void onFinishInflate() {
    // Inflation and binding must come before applyPendingText, since loadingText stays null until
    // ViewHelper.bindView runs.
    inflate(getContext(), R.layout.loading_view, this);
    ViewHelper.bindView(this);
    applyPendingText(getContext(), null);
    super.onFinishInflate();
  }

  public void setLoadingText(String text) {
    if (loadingText == null) {
      pendingText = text;
    } else {
      loadingText.setText(text);
    }
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    return true;
  }

  /**
   * Never intercepts, so its children still receive their own events.
   */
  @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
    return false;
  }
}
