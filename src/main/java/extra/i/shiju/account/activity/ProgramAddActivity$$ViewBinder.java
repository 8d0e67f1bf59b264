/*
 * Connects ProgramAddActivity's view fields to views looked up through ButterKnife's Finder in the
 * given source. It also attaches click listeners that forward to the activity's two onClick
 * handlers. unbind later drops every field reference that bind set.
 */
package extra.i.shiju.account.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import extra.i.component.base.TempBaseActivity$$ViewBinder;

public class ProgramAddActivity$$ViewBinder<T extends extra.i.shiju.account.activity.ProgramAddActivity> extends TempBaseActivity$$ViewBinder<T> {
  /**
   * The base binder runs first so inherited fields are bound before these. Each findRequiredView
   * gets a description naming the field, and the method where there is one, which ButterKnife uses
   * in the error it raises when the view is absent.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // A single local is reused for every view that needs both a field and a listener, so it can be
    // cast and have its listener set.
    View view;
    view = finder.findRequiredView(source, 2131755546, "field 'img' and method 'onClick'");
    target.img = finder.castView(view, 2131755546, "field 'img'");
    // DebouncingOnClickListener drops a click that comes too soon after the previous one. That
    // keeps a quick double tap from opening two dialogs. Each view's clicks land in onClick(View),
    // which picks its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are looked up and cast in one expression. Here that is the text
    // inputs and the scroll view.
    target.nameTv = finder.castView(finder.findRequiredView(source, 2131755240, "field 'nameTv'"), 2131755240, "field 'nameTv'");
    view = finder.findRequiredView(source, 2131755548, "field 'hangYeTv' and method 'onClick'");
    target.hangYeTv = finder.castView(view, 2131755548, "field 'hangYeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131755270, "field 'typeTv' and method 'onClick'");
    target.typeTv = finder.castView(view, 2131755270, "field 'typeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131755549, "field 'touZiTv' and method 'onClick'");
    target.touZiTv = finder.castView(view, 2131755549, "field 'touZiTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cashTv = finder.castView(finder.findRequiredView(source, 2131755550, "field 'cashTv'"), 2131755550, "field 'cashTv'");
    view = finder.findRequiredView(source, 2131755551, "field 'danWeiTv' and method 'onClick'");
    target.danWeiTv = finder.castView(view, 2131755551, "field 'danWeiTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mianJiTv = finder.castView(finder.findRequiredView(source, 2131755552, "field 'mianJiTv'"), 2131755552, "field 'mianJiTv'");
    view = finder.findRequiredView(source, 2131755553, "field 'wuRanTv' and method 'onClick'");
    target.wuRanTv = finder.castView(view, 2131755553, "field 'wuRanTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131755554, "field 'areaTv' and method 'onClick'");
    target.areaTv = finder.castView(view, 2131755554, "field 'areaTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.otherTv = finder.castView(finder.findRequiredView(source, 2131755555, "field 'otherTv'"), 2131755555, "field 'otherTv'");
    target.infoSv = finder.castView(finder.findRequiredView(source, 2131755269, "field 'infoSv'"), 2131755269, "field 'infoSv'");
    view = finder.findRequiredView(source, 2131755547, "field 'mianZe' and method 'onClick'");
    target.mianZe = finder.castView(view, 2131755547, "field 'mianZe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This view is the one routed to the no-argument onClick, which opens the web page rather
        // than going through the id switch.
        target.onClick();
      }
    });
  }

  /**
   * The superclass's fields are released first. Then each field assigned in bind is nulled, so the
   * activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.img = null;
    target.nameTv = null;
    target.hangYeTv = null;
    target.typeTv = null;
    target.touZiTv = null;
    target.cashTv = null;
    target.danWeiTv = null;
    target.mianJiTv = null;
    target.wuRanTv = null;
    target.areaTv = null;
    target.otherTv = null;
    target.infoSv = null;
    target.mianZe = null;
  }
}
