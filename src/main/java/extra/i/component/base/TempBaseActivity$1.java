/*
 * Back-click handler for the head bar that calls the activity's goHome, so a subclass that
 * overrides goHome changes what back does.
 */
package extra.i.component.base;

import extra.i.component.ui.HeadBar$OnBackClick;

class TempBaseActivity$1 implements HeadBar$OnBackClick {
    final TempBaseActivity activity;

    TempBaseActivity$1(TempBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClick() {
        this.activity.goHome();
    }
}
