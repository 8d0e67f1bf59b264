/*
 * Base for custom RelativeLayout widgets that, after XML inflation, run onPreInflate, inflate
 * getLayoutId into themselves, bind views through ViewHelper and call onInflated. Instance state
 * is saved and restored through ViewHelper.
 */
package extra.i.component.base;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import extra.i.component.helper.ViewHelper;

/**
 * The constructors chain to the three-argument one, which alone runs initAttributes.
 */
public abstract class BaseRelativeLayout extends RelativeLayout implements IWidgetView {

  public BaseRelativeLayout(Context context) {
    this(context, null);
  }

  public BaseRelativeLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    initAttributes(context, attrs);
  }

  /**
   * Runs inside the base constructor, before subclass field initializers.
   */
  protected void initAttributes(Context context, AttributeSet attrs) {
  }

  public void onPreInflate(View view) {

  }

  @Override
  protected void onFinishInflate() {

    // An id of -1 leaves the widget with only its XML children.
    if(getLayoutId() != -1) {
      this.onPreInflate(this);

      inflate(getContext(), getLayoutId(), this);
      ViewHelper.bindView(this);
      this.onInflated(this);
    }

    super.onFinishInflate();
  }

  @Override
  public Parcelable onSaveInstanceState() {
    return ViewHelper.saveState(this, super.onSaveInstanceState());
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(ViewHelper.restoreState(this, state));
  }
}
