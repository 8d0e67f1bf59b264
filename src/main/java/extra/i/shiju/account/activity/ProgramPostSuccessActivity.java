/*
 * Confirmation screen whose message and head bar button depend on whether the current user has
 * passed real-name verification. Verified users get a finish button that returns to HomeActivity,
 * and others get one that opens IdentityAuditActivity and closes this screen. The on-screen back
 * button is hidden, and the hardware back key also returns to HomeActivity.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.constants.Extras;
import extra.i.component.helper.HttpActionHelper;
import extra.i.component.helper.UserHelper;
import extra.i.shiju.home.activity.HomeActivity;

public class ProgramPostSuccessActivity extends TempBaseActivity {

	@Bind(R.id.cash) TextView cash;
	@Bind(R.id.scrollview) ScrollView scrollView;
	@Bind(R.id.show_info) TextView showTv;

	@Override
	public void inject(ActivityComponent component) {
		component.injectProgramPostSuccessActivity(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_programpostsuccess;
	}

	@Override
	public void onViewState(Bundle savedInstanceState) {
		setTitle(R.string.programpost_success);
		// 实例化界面控件
		initViews();
	}

	private void initViews(){
		// The user's verification state is read once, when the view is set up, so verifying
		// elsewhere while this screen stays open does not change its text or button.
		if(UserHelper.getUser().isRealAuth()){
			showTv.setText("感谢您支持示例平台！");
			setHeadBarButton(R.string.finish, new OnClickListener() {
				@Override
				public void onClick(View v) {
					 Intent intent = new Intent(ProgramPostSuccessActivity.this, HomeActivity.class);
	                 // The command extra tells HomeActivity what to do on arrival; the same flags
	                 // and extra are used by the back key below.
	                 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP); // 因为HomeActivity可能在栈中，需要将其上面的所有Activity都清除掉
	                 intent.putExtra("command", Extras.HOME.COMMMAND.nullArgCommand);
	                 startActivity(intent);
				}
			});
		}else{
			showTv.setText("为了便于您分享该项目带来的收益，并确保准确度，请立即实名认证，便于您提款。感谢您支持示例平台！");
			setHeadBarButton(R.string.auth_to, new OnClickListener() {
				@Override
				public void onClick(View v) {
					 Intent intent = new Intent(ProgramPostSuccessActivity.this, IdentityAuditActivity.class);
	                 startActivity(intent);
	                 // Finishing here means returning from identity verification does not land
	                 // back on this screen.
	                 finish();
				}
			});
		}

		// Underlines the cash text, which opens the profit rules page through
		// HttpActionHelper.openOutsite.
		cash.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		cash.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				HttpActionHelper.openOutsite(ProgramPostSuccessActivity.this,"http://www.company.example/app/profit-rule");
			}
		});
		setBackVisible(false);
		scrollView.scrollTo(0, 0);
	}


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the user to HomeActivity instead of the previous screen; returning true
        // reports the key as handled, so the default back action does not also finish this
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP); // 因为HomeActivity可能在栈中，需要将其上面的所有Activity都清除掉
            intent.putExtra("command", Extras.HOME.COMMMAND.nullArgCommand);
            startActivity(intent);
        }
        return true;
    }
}
