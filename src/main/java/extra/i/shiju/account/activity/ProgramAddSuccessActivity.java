/*
 * Shows the confirmation after a program application is submitted. The back arrow is hidden, and a
 * head-bar button opens IdentityAuditActivity and finishes this screen. The hardware back key
 * instead starts HomeActivity with NEW_TASK and CLEAR_TOP and a "command" extra.
 */
package extra.i.shiju.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Bind;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.constants.Extras;
import extra.i.shiju.R;
import extra.i.shiju.home.activity.HomeActivity;

/**
 * 提交计划申请成功
 */
public class ProgramAddSuccessActivity extends TempBaseActivity {

    @Bind(R.id.scrollView)
    ScrollView scrollView;

    @Override
    public void inject(ActivityComponent component) {
        component.injectProgramAddSuccessActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_add_success;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        setTitle(R.string.program_apply);
        initViews();
        setBackVisible(false);
        // Resets the scroll position to the top each time the view state is set up.
        scrollView.scrollTo(0, 0);
    }

    private void initViews() {
        setHeadBarButton(R.string.program_type_dealdegree, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProgramAddSuccessActivity.this, IdentityAuditActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key triggers navigation; this activity is not finished here, and CLEAR_TOP
        // removes it only when HomeActivity already sits below it in the task.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("command", Extras.HOME.COMMMAND.nullArgCommand);
            startActivity(intent);
        }
        // Returning true for every key code reports all key-down events as handled, so none reach
        // the default handling.
        return true;
    }

}
