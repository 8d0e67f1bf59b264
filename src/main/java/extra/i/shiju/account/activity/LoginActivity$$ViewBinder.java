/*
 * Wires a LoginActivity to its layout. bind looks up views by ID in source through the finder,
 * casts four of them into the activity's fields, and attaches seven click listeners that forward
 * to activity methods. unbind clears those four fields again. Each listener receives this binder
 * and the target. Both bind and unbind call the parent binder first, so inherited members are
 * handled before this class's own.
 */
package extra.i.shiju.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import extra.i.component.base.TempBaseActivity$$ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends TempBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The parent binding runs before any field here is set.
    super.bind(finder, target, source);
    target.toolBarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, 2131755617, "field 'toolBarTitle'"), 2131755617, "field 'toolBarTitle'");
    target.userNameEdit = (EditText) finder.castView((View) finder.findRequiredView(source, 2131755815, "field 'userNameEdit'"), 2131755815, "field 'userNameEdit'");
    target.userPsdEdit = (EditText) finder.castView((View) finder.findRequiredView(source, 2131755817, "field 'userPsdEdit'"), 2131755817, "field 'userPsdEdit'");
    // The login button is looked up once and used twice, as the mLogin field and as the click
    // source for doLogin, so both refer to the same view.
    View view = (View) finder.findRequiredView(source, 2131755818, "field 'mLogin' and method 'doLogin'");
    target.mLogin = (Button) finder.castView(view, 2131755818, "field 'mLogin'");
    view.setOnClickListener(new LoginActivity$$ViewBinder$1(this, target));
    ((View) finder.findRequiredView(source, 2131755613, "method 'toolBarBack'")).setOnClickListener(new LoginActivity$$ViewBinder$2(this, target));
    ((View) finder.findRequiredView(source, 2131755819, "method 'doRegister'")).setOnClickListener(new LoginActivity$$ViewBinder$3(this, target));
    ((View) finder.findRequiredView(source, 2131755820, "method 'doForgetPsd'")).setOnClickListener(new LoginActivity$$ViewBinder$4(this, target));
    ((View) finder.findRequiredView(source, 2131755822, "method 'doQQLogin'")).setOnClickListener(new LoginActivity$$ViewBinder$5(this, target));
    ((View) finder.findRequiredView(source, 2131755821, "method 'doMmLogin'")).setOnClickListener(new LoginActivity$$ViewBinder$6(this, target));
    ((View) finder.findRequiredView(source, 2131755823, "method 'doSinaLogin'")).setOnClickListener(new LoginActivity$$ViewBinder$7(this, target));
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Only the four view fields are nulled. The listeners set in bind stay on their views and
    // still hold the activity.
    target.toolBarTitle = null;
    target.userNameEdit = null;
    target.userPsdEdit = null;
    target.mLogin = null;
  }
}
