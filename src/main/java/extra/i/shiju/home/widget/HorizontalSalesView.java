/*
 * A HorizontalScrollView whose constructors and onFinishInflate pass straight to the superclass,
 * so it lays out and scrolls like the platform view.
 */
package extra.i.shiju.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.Random;

public class HorizontalSalesView extends HorizontalScrollView {

  private final Random random = new Random();

  public HorizontalSalesView(Context context) {
    super(context);
  }

  public HorizontalSalesView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public HorizontalSalesView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Runs after the XML children have been added, which is when subclasses usually set up content.
   */
  @Override protected void onFinishInflate() {
    super.onFinishInflate();
  }

}
