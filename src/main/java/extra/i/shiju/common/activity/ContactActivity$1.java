/*
 * Contact list adapter whose click removes the letter overlay window, passes the item's "name" and
 * "number" values to the static ContactActivity callback, and finishes the activity. The overlay
 * must be removed before finishing because it was added straight to the WindowManager, outside the
 * activity's own view tree.
 */
package extra.i.shiju.common.activity;

import android.content.ContentValues;
import android.content.Context;

import extra.i.shiju.common.adapter.ContactAdapter;

import java.util.List;

class ContactActivity$1 extends ContactAdapter {
  final ContactActivity activity;
  
  ContactActivity$1(ContactActivity activity, Context context, List<ContentValues> list) {
    super(context, list);
    this.activity = activity;
  }
  
  @Override
  public void onContactClick(ContentValues item) {
    activity.windowManager.removeView(activity.letterOverlay);
    // The ContentValues keys "name" and "number" must match the keys used when the list items were
    // built.
    ContactActivity.callBack.onContactPicked(item.getAsString("name"), item.getAsString("number"));
    activity.finish();
  }
}
