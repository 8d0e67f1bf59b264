/*
 * Listener for the logout row. Each tap logs the current user out through UserHelper, with no
 * confirmation step.
 */
package extra.i.shiju.home.fragment;

import android.view.View;

import extra.i.component.helper.UserHelper;

class HomeMineFragment$1 implements View.OnClickListener {
    final HomeMineFragment fragment;

    HomeMineFragment$1(HomeMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The header is not redrawn here; it changes at the next onResume.
        UserHelper.logout();
    }
}
