/*
 * Lets a user send advice together with a contact name and telephone. onViewState sets the title
 * and adds a head-bar send button whose listener calls submitAdvice. submitAdvice trims the three
 * inputs and checks them in a fixed order. The first failing check shows a toast and stops; only
 * input that passes every check goes to a background task queued under the key "suggestion".
 */
package extra.i.shiju.common.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.TaskHelper;
import extra.i.component.helper.ToastHelper;
import extra.i.shiju.R;
import extra.i.shiju.account.model.manager.UserManager;
import extra.i.shiju.common.model.manager.CommonManager;
import extra.i.shiju.common.presenter.SimpleApiPresenter;

import javax.inject.Inject;

public class AdviceActivity extends TempBaseActivity {
    @Inject
    SimpleApiPresenter advicePresenter;
    @Inject
    UserManager userManager;
    @Inject
    CommonManager commonManager;
    @Bind(R.id.advice)
    EditText mAdvise;
    @Bind(R.id.jxs_name)
    EditText name;
    @Bind(R.id.jsp_tel)
    EditText tel;

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectAdviceActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advice;
    }

    @Override
    public void onViewState(Bundle state) {
        super.onViewState(state);
        setTitle(R.string.advice_title);
        initRightButton();
    }

    //标题栏提交按钮
    public void initRightButton() {
        setHeadBarButton(R.string.advice_send, new AdviceActivity$1(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //投诉建议
    public void submitAdvice() {
        // Trimming first means input made only of spaces counts as empty below.
        final String mname = name.getText().toString().trim();
        final String mtel = tel.getText().toString().trim();
        final String msuggestion = mAdvise.getText().toString().trim();

        // Length is measured after trimming: 200 characters pass and 201 are rejected. Overlong
        // text is reported before any check of the contact fields.
        if (msuggestion.length() > 200) {
            ToastHelper.showAltToastRes(R.string.advice_max_size);
            return;
        }
        // An empty suggestion is caught here, before the name and telephone checks.
        if (msuggestion.length() == 0) {
            ToastHelper.showAltToast("\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a\uff01");
            return;
        }
        if (TextUtils.isEmpty(mname)) {
            ToastHelper.showAltToast("\u8054\u7cfb\u4eba\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        // The telephone is only checked for being empty; its format is not validated.
        if (TextUtils.isEmpty(mtel)) {
            ToastHelper.showAltToast("\u8054\u7cfb\u4eba\u7535\u8bdd\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        // The activity is passed twice: once as the owner used for toasts and navigation, and once
        // as the ILoading the task reports progress to.
        TaskHelper.execute("suggestion", new AdviceActivity$2(this, this, msuggestion, mname, mtel));
    }
}
