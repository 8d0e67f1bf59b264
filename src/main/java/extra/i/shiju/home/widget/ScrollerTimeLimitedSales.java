/*
 * A HorizontalScrollView whose constructors and onFinishInflate defer to the superclass, so its
 * layout and scrolling are the platform view's.
 */
package extra.i.shiju.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.Random;

public class ScrollerTimeLimitedSales extends HorizontalScrollView {

  private final Random random = new Random();

  public ScrollerTimeLimitedSales(Context context) {
    super(context);
  }

  public ScrollerTimeLimitedSales(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ScrollerTimeLimitedSales(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Runs after the XML children have been attached, so content set up here could see them.
   */
  @Override protected void onFinishInflate() {
    super.onFinishInflate();
  }

}
