/*
 * Shows a notice screen whose body text comes from the "content" string extra of the launching
 * intent. The base activity calls onViewState, which sets the title and then runs initViews to
 * look up the views, fill them and wire the back button. The back button finishes the activity.
 * The overridden onPause and onResume only pass through to the base class.
 */
package extra.i.shiju.common.activity;

import extra.i.shiju.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;

public class ShowNoticeActivity extends TempBaseActivity {

    private ImageButton backButton;
    private TextView titleText;
    private TextView contentText;

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectShowNoticeActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_show_notice;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        setTitle("消息");
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.act_show_notice);
        titleText = (TextView) findViewById(R.id.textview_title);
        titleText.setText("消息");
        backButton = (ImageButton) findViewById(R.id.btn_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        contentText = (TextView) findViewById(R.id.notice_content_text);
        // With no "content" extra, getStringExtra returns null, and the text view then shows empty
        // text.
        String content = getIntent().getStringExtra("content");
        contentText.setText(content);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
