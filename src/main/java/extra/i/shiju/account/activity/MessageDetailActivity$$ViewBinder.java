/*
 * Binds the detail screen's icon, title, time and content views and its button by id, after the
 * parent binder has bound its own views. The button is also wired so that clicks call the
 * activity's showDetail. unbind clears all five field references after the parent unbinds, but it
 * leaves the click listener attached to the view.
 */
package extra.i.shiju.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import extra.i.component.base.TempBaseActivity$$ViewBinder;
import extra.i.shiju.R;

public class MessageDetailActivity$$ViewBinder<T extends MessageDetailActivity> extends TempBaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.mIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageView2, "field 'mIcon'"), R.id.imageView2, "field 'mIcon'");
    target.mTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView15, "field 'mTitle'"), R.id.textView15, "field 'mTitle'");
    target.mTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView16, "field 'mTime'"), R.id.textView16, "field 'mTime'");
    target.mContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView17, "field 'mContent'"), R.id.textView17, "field 'mContent'");
    // A single lookup feeds both the field and the click handler, so the error text for a missing
    // view names both.
    View view = (View) finder.findRequiredView(source, R.id.button, "field 'mShowDetail' and method 'showDetail'");
    target.mShowDetail = (Button) finder.castView(view, R.id.button, "field 'mShowDetail'");
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls showDetail
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // target is final so this anonymous listener can call back into the activity.
        target.showDetail();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mIcon = null;
    target.mTitle = null;
    target.mTime = null;
    target.mContent = null;
    target.mShowDetail = null;
  }
}
