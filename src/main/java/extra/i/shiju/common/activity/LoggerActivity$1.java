/*
 * Cursor adapter for the log list that, besides the normal text binding, makes each message view
 * clickable. It stores the message text as the view's tag and sends clicks to
 * LoggerActivity.onClick, which reads that tag back.
 */
package extra.i.shiju.common.activity;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.widget.TextView;

import extra.i.shiju.R;

class LoggerActivity$1 extends SimpleCursorAdapter {
  final LoggerActivity activity;

  LoggerActivity$1(LoggerActivity activity, Context context, int layout, Cursor cursor, String[] from, int[] to, int flags) {
    super(context, layout, cursor, from, to, flags);
    this.activity = activity;
  }

  @Override
  public void setViewText(TextView v, String text) {
    super.setViewText(v, text);
    // Only the message column gets a tag and a listener; the tag and time views bind as plain
    // text.
    if (v.getId() == R.id.tv_message) {
      v.setTag(text);
      v.setOnClickListener(this.activity);
    }
  }
}
