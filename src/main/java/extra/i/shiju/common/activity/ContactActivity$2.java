package extra.i.shiju.common.activity;

import android.view.View;

/**
 * Runnable that hides the letter overlay; onTouchingLetterChanged posts it 1500 ms after the last
 * letter touch.
 */
class ContactActivity$2 implements Runnable {
  final ContactActivity activity;
  
  ContactActivity$2(ContactActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void run() {
    // The null check keeps a late run from failing if the overlay was never created.
    if (activity.letterOverlay != null) {
      activity.letterOverlay.setVisibility(View.GONE);
    }
  }
}
