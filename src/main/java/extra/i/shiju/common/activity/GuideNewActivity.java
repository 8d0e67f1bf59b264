/*
 * Walks the user through five highlighted buttons using chained showcase overlays. The first
 * overlay is shown at once, while the other four are only built. Each overlay's click handler logs
 * a step tag, hides its own overlay and shows the next one. The fifth handler instead stores
 * SpKeys.typeKey under guide_key and finishes the activity. The back key is disabled meanwhile.
 */
package extra.i.shiju.common.activity;

import extra.i.shiju.R;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.constants.Logs;
import extra.i.component.constants.SpKeys;
import extra.i.component.helper.SPHelper;
import extra.i.component.helper.UIHelper;
import extra.i.component.ui.materialshowcaseview.MaterialShowcaseView;
import extra.i.component.ui.materialshowcaseview.shape.RectangleShape;

public class GuideNewActivity extends TempBaseActivity {

    MaterialShowcaseView showcaseView1;
    MaterialShowcaseView showcaseView2;
    MaterialShowcaseView showcaseView3;
    MaterialShowcaseView showcaseView4;
    MaterialShowcaseView showcaseView5;
    /**
     * The display density, truncated to an int (2.75 becomes 2). It is passed to every
     * RectangleShape and used to compute the image offsets.
     */
    private int density = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_new;
    }

    @Override
    public void inject(ActivityComponent cmp) {
        cmp.injectGuideNewActivity(this);
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        super.onViewState(savedInstanceState);
        density = (int) getResources().getDisplayMetrics().density;
        Button homeCountBtn = (Button) findViewById(R.id.guide_home_btn);
        Button consultBtn = (Button) findViewById(R.id.guide_consult_btn);
        Button bowserBtn = (Button) findViewById(R.id.guide_browser_btn);
        Button accountBtn = (Button) findViewById(R.id.guide_account_btn);
        Button messageBtn = (Button) findViewById(R.id.guide_message_btn);

        // The handlers here refer to showcaseView2 through showcaseView5, which are assigned only
        // further down. That works because the handlers run on a later click, after onViewState
        // has set every field.
        showcaseView1 = new MaterialShowcaseView.Builder(this)
                .setTarget(homeCountBtn).setShape(new RectangleShape(1000, 350, density)).setPadding(12)
                .setDismissText("").setContentText("")
                .setImage(R.drawable.guide_new_home, new MaterialShowcaseView.Position(0, 20 * density / 3, false))
                .setContentTextColor(UIHelper.getColor2(R.color.guide_content)).setDismissTextColor(UIHelper.getColor2(R.color.guide_dismiss))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each step hides its own overlay before showing the next, so the order
                        // runs from homeCountBtn through consultBtn, bowserBtn, accountBtn and
                        // messageBtn.
                        Logs.defaultsScheduler.log("g1");
                        showcaseView1.hide();
                        showcaseView2.show(GuideNewActivity.this);
                    }
                }).show();
        showcaseView2 = new MaterialShowcaseView.Builder(this)
                .setTarget(consultBtn).setShape(new RectangleShape(200, 250, density)).setPadding(5)
                .setDismissText("").setContentText("")
                .setImage(R.drawable.guide_new_consult, new MaterialShowcaseView.Position(0, 80 * density / 3, true))
                .setContentTextColor(UIHelper.getColor2(R.color.guide_content)).setDismissTextColor(UIHelper.getColor2(R.color.guide_dismiss))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logs.defaultsScheduler.log("g2");
                        showcaseView2.hide();
                        showcaseView3.show(GuideNewActivity.this);
                    }
                }).build();
        showcaseView3 = new MaterialShowcaseView.Builder(this)
                .setTarget(bowserBtn).setShape(new RectangleShape(250, 240, density)).setPadding(1)
                .setDismissText("").setContentText("")
                .setImage(R.drawable.guide_new_browser, new MaterialShowcaseView.Position(0, 80 * density / 3, true))
                .setContentTextColor(UIHelper.getColor2(R.color.guide_content)).setDismissTextColor(UIHelper.getColor2(R.color.guide_dismiss))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logs.defaultsScheduler.log("g3");
                        showcaseView3.hide();
                        showcaseView4.show(GuideNewActivity.this);
                    }
                }).build();
        showcaseView4 = new MaterialShowcaseView.Builder(this)
                .setTarget(accountBtn).setShape(new RectangleShape(250, 240, density)).setPadding(1)
                .setDismissText("").setContentText("")
                .setImage(R.drawable.guide_new_account, new MaterialShowcaseView.Position(0, 80 * density / 3, true))
                .setContentTextColor(UIHelper.getColor2(R.color.guide_content)).setDismissTextColor(UIHelper.getColor2(R.color.guide_dismiss))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logs.defaultsScheduler.log("g4");
                        showcaseView4.hide();
                        showcaseView5.show(GuideNewActivity.this);
                    }
                }).build();
        showcaseView5 = new MaterialShowcaseView.Builder(this)
                .setTarget(messageBtn).setShape(new RectangleShape(250, 240, density)).setPadding(1)
                .setDismissText("").setContentText("")
                .setImage(R.drawable.guide_new_message, new MaterialShowcaseView.Position(0, 80 * density / 3, true))
                .setContentTextColor(UIHelper.getColor2(R.color.guide_content)).setDismissTextColor(UIHelper.getColor2(R.color.guide_dismiss))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The last step writes the preference instead of logging, then calls
                        // setTransitionEnabled(false) before finish.
                        SPHelper.putInt2("guide_key", SpKeys.typeKey.intValue());
                        showcaseView5.hide();
                        setTransitionEnabled(false);
                        finish();
                    }
                }).build();
    }

    /**
     * finish is called only from the fifth overlay's click handler, so completing every step is
     * the in-screen way out.
     */
    @Override
    public void onBackPressed() {
        // 引导期间屏蔽返回键
    }
}
