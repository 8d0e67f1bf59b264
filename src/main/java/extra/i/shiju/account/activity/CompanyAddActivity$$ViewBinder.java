/*
 * Binds the views of a CompanyAddActivity to its fields and clears them again on unbind. After the
 * parent binder has run, each view is looked up by id as a required view, cast to its field's type
 * and stored on the target. The type view also gets a debounced click listener that calls the
 * activity's onClick.
 */
package extra.i.shiju.account.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import extra.i.component.base.TempBaseActivity$$ViewBinder;

public class CompanyAddActivity$$ViewBinder<T extends CompanyAddActivity> extends TempBaseActivity$$ViewBinder<T> {
  @Override 
  public void bind(final Finder finder, final T target, Object source) {
    // The parent binder runs first, so the base activity's fields are set before this class's own
    // fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131755269, "field 'infoSv'");
    target.infoSv = finder.castView(view, 2131755269, "field 'infoSv'");
    view = finder.findRequiredView(source, 2131755240, "field 'nameTv'");
    target.nameTv = finder.castView(view, 2131755240, "field 'nameTv'");
    // The description names both the field and the method, so the error raised for a missing view
    // covers both uses of it.
    view = finder.findRequiredView(source, 2131755270, "field 'typeTv' and method 'onClick'");
    target.typeTv = finder.castView(view, 2131755270, "field 'typeTv'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps, so one burst of taps opens
    // the type dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, 2131755271, "field 'guiMoTv'");
    target.guiMoTv = finder.castView(view, 2131755271, "field 'guiMoTv'");
    view = finder.findRequiredView(source, 2131755272, "field 'addressTv'");
    target.addressTv = finder.castView(view, 2131755272, "field 'addressTv'");
    view = finder.findRequiredView(source, 2131755273, "field 'linkManTv'");
    target.linkManTv = finder.castView(view, 2131755273, "field 'linkManTv'");
    view = finder.findRequiredView(source, 2131755274, "field 'telTv'");
    target.telTv = finder.castView(view, 2131755274, "field 'telTv'");
    view = finder.findRequiredView(source, 2131755275, "field 'mobileTv'");
    target.mobileTv = finder.castView(view, 2131755275, "field 'mobileTv'");
    view = finder.findRequiredView(source, 2131755276, "field 'faxTv'");
    target.faxTv = finder.castView(view, 2131755276, "field 'faxTv'");
    view = finder.findRequiredView(source, 2131755277, "field 'emailTv'");
    target.emailTv = finder.castView(view, 2131755277, "field 'emailTv'");
  }

  /**
   * Undoes bind after the parent has cleared its own fields.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Each field set in bind is nulled, so the activity keeps no references to its views after
    // unbind.
    target.infoSv = null;
    target.nameTv = null;
    target.typeTv = null;
    target.guiMoTv = null;
    target.addressTv = null;
    target.linkManTv = null;
    target.telTv = null;
    target.mobileTv = null;
    target.faxTv = null;
    target.emailTv = null;
  }
}
