/*
 * Connects InfoView's three view fields to the views found in a given source and clears them
 * again; bind must run before any code reads those fields, and unbind returns all three to null.
 */
package extra.i.component.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class InfoView$$ViewBinder<T extends InfoView> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755034, "field 'titleTv'");
    target.titleTv = finder.castView(view, 2131755034, "field 'titleTv'");
    view = finder.findRequiredView(source, 2131755033, "field 'mainBtn'");
    target.mainBtn = finder.castView(view, 2131755033, "field 'mainBtn'");
    view = finder.findRequiredView(source, 2131755032, "field 'iconImg'");
    target.iconImg = finder.castView(view, 2131755032, "field 'iconImg'");
  }

  @Override
  public void unbind(T target) {
    target.titleTv = null;
    target.mainBtn = null;
    target.iconImg = null;
  }
}
