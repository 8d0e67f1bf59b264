/*
 * Connects a LoginDialog to its inflated views. bind looks up each required view in source through
 * the Finder, stores the title, the two edit fields and the login button in the dialog's fields,
 * and routes clicks on seven views to the dialog's handler methods. unbind clears only the four
 * stored fields and leaves the click listeners on the views. bind must run before the dialog reads
 * those fields.
 */
package extra.i.component.ui.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class LoginDialog$$ViewBinder<T extends extra.i.component.ui.dialog.LoginDialog> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted member when the id is absent from source,
    // so a layout mismatch shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, 2131755617, "field 'toolBarTitle'");
    target.toolBarTitle = finder.castView(view, 2131755617, "field 'toolBarTitle'");
    view = finder.findRequiredView(source, 2131755815, "field 'userNameEdit'");
    target.userNameEdit = finder.castView(view, 2131755815, "field 'userNameEdit'");
    view = finder.findRequiredView(source, 2131755817, "field 'userPsdEdit'");
    target.userPsdEdit = finder.castView(view, 2131755817, "field 'userPsdEdit'");
    // The login button is both stored and given a click handler, so one lookup serves both, and
    // its description names the field and the method.
    view = finder.findRequiredView(source, 2131755818, "field 'mLogin' and method 'doLogin'");
    target.mLogin = finder.castView(view, 2131755818, "field 'mLogin'");
    // DebouncingOnClickListener drops clicks that arrive right after one has been handled, so a
    // quick double tap calls doLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.doLogin();
      }
    });
    // From here on, views are only wired to handlers and never stored, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, 2131755613, "method 'toolBarBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toolBarBack();
      }
    });
    view = finder.findRequiredView(source, 2131755819, "method 'doRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.doRegister();
      }
    });
    view = finder.findRequiredView(source, 2131755820, "method 'doForgetPsd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.doForgetPsd();
      }
    });
    view = finder.findRequiredView(source, 2131755822, "method 'doQQLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.doQQLogin();
      }
    });
    view = finder.findRequiredView(source, 2131755821, "method 'doMmLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.doMmLogin();
      }
    });
    view = finder.findRequiredView(source, 2131755823, "method 'doSinaLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.doSinaLogin();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the stored references are cleared, and bind must run again before these fields are
    // used.
    target.toolBarTitle = null;
    target.userNameEdit = null;
    target.userPsdEdit = null;
    target.mLogin = null;
  }
}
