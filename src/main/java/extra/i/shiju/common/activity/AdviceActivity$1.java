package extra.i.shiju.common.activity;

import android.view.View;

/**
 * Listener for the head-bar send button. Each tap calls submitAdvice, with no debouncing.
 */
class AdviceActivity$1 implements View.OnClickListener {
  final AdviceActivity activity;

  
  AdviceActivity$1(AdviceActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    activity.submitAdvice();
  }
}
