/*
 * Profile screen for editing the nickname and real name, with links to the phone-change and
 * password screens. Names are filled once from the cached user in onViewState. The phone text is
 * refreshed on every onResume, so a number changed in the ChangePhoneSmsActivity flow appears on
 * return. Saving runs two HttpManager.updateAccountInfo calls in one task and updates the cached
 * user only when the final result code is 0.
 */
package extra.i.shiju.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.TaskHelper;
import extra.i.component.helper.ToastHelper;
import extra.i.component.helper.UserHelper;
import extra.i.component.thread.SimpleTask;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.ReturnObject;
import extra.i.shiju.R;
import extra.i.shiju.account.model.User;

/**
 * 个人资料：昵称、真实姓名，及更换手机、密码管理入口
 */
public class UserInfoSetActivity extends TempBaseActivity implements View.OnClickListener {

    EditText nickNameInput, trueNameInput;
    private TextView phoneText;

    @Override
    public void inject(ActivityComponent component) {
        component.injectUserInfoSetActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info_set;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        setTitle("个人资料");
        nickNameInput = (EditText) findViewById(R.id.nickname_input);
        trueNameInput = (EditText) findViewById(R.id.true_name_input);
        phoneText = (TextView) findViewById(R.id.phone_text);
        phoneText.setOnClickListener(this);
        findViewById(R.id.password_manage_text).setOnClickListener(this);
        findViewById(R.id.submit_button).setOnClickListener(this);
        User user = UserHelper.getUser();
        // Without a cached user the inputs stay empty and the screen still opens.
        if (user != null) {
            nickNameInput.setText(user.getNickName());
            trueNameInput.setText(user.getRealName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        User user = UserHelper.getUser();
        if (user != null) {
            phoneText.setText(user.getTelephone());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.phone_text) {
            startActivity(new Intent(this, ChangePhoneSmsActivity.class));
        } else if (v.getId() == R.id.password_manage_text) {
            startActivity(new Intent(this, PasswordManageActivity.class));
        } else {
            final String nickName = nickNameInput.getText().toString().trim();
            final String trueName = trueNameInput.getText().toString().trim();
            TaskHelper.execute("updateAccountInfo", new SimpleTask<ReturnObject>(this) {
                @Override
                public ReturnObject compute() {
                    // The nickname goes in the first call and the real name in the second; the
                    // second runs only if the first returned code 0, so the result is either the
                    // first call's failure or the second call's outcome.
                    ReturnObject result = HttpManager.updateAccountInfo(UserHelper.getUserId(), 1, null, null, null, nickName);
                    if (result.getCode() == 0) {
                        result = HttpManager.updateAccountInfo(UserHelper.getUserId(), 4, null, null, trueName, null);
                    }
                    return result;
                }

                @Override
                public void onSuccess(ReturnObject result) {
                    // Both names are copied to the cached user only after both calls returned 0;
                    // otherwise the returned message is shown and the cached user is left
                    // unchanged.
                    if (result.getCode() == 0) {
                        User user = UserHelper.getUser();
                        user.setNickName(nickName);
                        user.setRealName(trueName);
                        ToastHelper.showToast("保存成功");
                    } else {
                        ToastHelper.showToast(result.getMessage());
                    }
                }
            });
        }
    }
}
