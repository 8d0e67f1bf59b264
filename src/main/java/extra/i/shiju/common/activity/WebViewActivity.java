/*
 * Hosts a web page and hands navigation to the injected WebActPresenter. The back key, the close
 * view and the home action all end in presenter calls. The web fragment passes page titles in
 * through onTitleReceived. The presenter can show or colour the head bar, hide the close view, or
 * set the single action button from an action name.
 */
package extra.i.shiju.common.activity;

import extra.i.shiju.R;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.OnClick;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.constants.Logs;
import extra.i.shiju.common.fragment.WebViewFragment;
import extra.i.shiju.common.presenter.WebActPresenter;

import javax.inject.Inject;

/**
 * 配合common.presenter.WebActPresenter 使用
 */
public final class WebViewActivity extends TempBaseActivity implements WebViewFragment.OnReceivedTitleListener {
    private ImageButton actionButton;
    @Inject WebActPresenter webActPresenter;
    @Bind(R.id.close) View mClose;

    @Override public int getLayoutId() {
        return R.layout.shiju_common_act_web_view;
    }

    @Override public void inject(ActivityComponent activityComponent) {
        activityComponent.injectWebViewActivity(this);
    }

    @Override public void onBackPressed() {
        webActPresenter.goBack();
    }

    @Override public void onTitleReceived(String title) {
        setTitle(title);
    }

    /**
     * Showing the head bar hides the close view, and hiding the head bar shows it, so exactly one
     * of them is visible. The whole method does nothing while mHeadBar is null.
     */
    public void updateHeadBar(boolean isShow, String color) {
        if (mHeadBar != null) {
            if (isShow) {
                mHeadBar.setVisibility(View.VISIBLE);
                try {
                    mHeadBar.setBackgroundColor(Color.parseColor(color));
                }catch (Exception e){
                    Logs.defaultsScheduler.error("set titlebar color error, color=%s %s", color, e);
                    // When the colour string can't be parsed, it falls back to -1, which as an
                    // ARGB int is opaque white.
                    mHeadBar.setBackgroundColor(-1);
                }
                mClose.setVisibility(View.GONE);
            } else {
                mHeadBar.setVisibility(View.GONE);
                mClose.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideClose() {
        mClose.setVisibility(View.GONE);
    }

    /**
     * A null action is ignored. For "share", a click sends jsonString to the page through callJs.
     * For "close", a click finishes back to home. Any other name only logs a warning.
     */
    public void handleAction(String action, final String jsonString) {
        if(action != null){
            switch (action) {
                case "share":
                    setActionButton(R.drawable.shiju_navigtion_ic_option_share, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            webActPresenter.callJs(jsonString);
                        }
                    });
                    break;
                case "close":
                    setActionButton(R.drawable.shiju_navigtion_ic_option_kill, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            webActPresenter.finishToHome();
                        }
                    });
                    break;
                default:
                    Logs.h5Scheduler.warn("不支持 %s", action);
            }
        }
    }

    @OnClick(R.id.close) public void closeClick() {
        webActPresenter.finishToHome();
    }

    /**
     * The head-bar button is created once, and later calls swap its icon and listener in place
     * rather than add another button.
     */
    protected void setActionButton(int iconId, View.OnClickListener clickListener) {
        if (actionButton == null) {
            actionButton = addHeadBarButton(iconId, clickListener);
        } else {
            actionButton.setOnClickListener(clickListener);
            actionButton.setImageResource(iconId);
        }
    }

    @Override
    protected void goHome() {
        onBackPressed();
    }

    @Override
    protected void setEdgeTracking(int edgeFlag) {
        // A presenter backType above zero turns edge tracking off, and otherwise it passes flag 1.
        super.setEdgeTracking(webActPresenter.backType > 0 ? 0 : 1);
    }
}
