/*
 * Base for activities. onCreate injects dependencies, builds the page from a BaseViewDelegate
 * supplied by the subclass, registers on the event bus and records the activity with
 * ActivityHelper; onDestroy reverses these steps and cancels tasks and HTTP calls keyed by
 * getGroupName. Token-error, update and show-home events are acted on only by the activity
 * ActivityHelper reports as top, while logout finishes every registered activity. Each launch
 * through startActivity adds a REFER_PAGE extra and a slide transition, and an optional shake
 * listener runs between onResume and onPause.
 */
package extra.i.component.base;

import extra.i.shiju.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.aicai.swipebacklayout.SwipeBackActivity;

import extra.i.common.thread.task.IGroup;
import extra.i.component.cdi.CDI;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.constants.Logs;
import extra.i.component.event.LogoutEvent;
import extra.i.component.event.NeedUpdateEvent;
import extra.i.component.event.ShowHomeEvent;
import extra.i.component.event.TokenErrorEvent;
import extra.i.component.helper.ActivityHelper;
import extra.i.component.helper.DialogHelper;
import extra.i.component.helper.EventHelper;
import extra.i.component.helper.HttpHelper;
import extra.i.component.helper.LoadingHelper;
import extra.i.component.helper.TaskHelper;
import extra.i.component.listener.ShakeListener;
import extra.i.component.ui.dialog.CommonDialog;
import extra.i.component.ui.dialog.CommonDialog.CustomerDialogBtn;
import extra.i.component.ui.dialog.CommonDialog.DialogBtn;
import extra.i.shiju.common.activity.SplashActivity;
import extra.i.shiju.home.activity.HomeActivity;

/**
 * =============================================
 * =			                               =
 * = Description: 统一处理基础activity			=
 * =                          			 =
 * = 			                               =
 * =============================================
 */
public abstract class BaseActivity extends SwipeBackActivity implements IGroup, ILoading {

    /**
     * Created in onCreate and may be null, in which case no content view is set here; it is
     * released in onDestroy so later callbacks skip it.
     */
    private BaseViewDelegate viewDelegate;
    //默认开启过渡动画
    private boolean transitionEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() is null when the intent carries no extras, so onHandleExtras must accept
        // null.
        onHandleExtras(getIntent().getExtras());
        //事件注册
        if (useEventBus()) {
            EventHelper.register(this);
        }
        // Injection runs before createViewDelegate, so a subclass can use injected fields while
        // building its delegate.
        ActivityComponent component = CDI.activityComponent(this);
        inject(component);
        viewDelegate = createViewDelegate();
        if (viewDelegate != null) {
            // Inflated with no parent; the view is then set as content, the delegate gets
            // onCreate, and finally it receives both the saved state and the launch extras.
            viewDelegate.inflateView(getLayoutInflater(), null, savedInstanceState);
            //获取布局视图
            View view = viewDelegate.getView();
            setContentView(view);
            //监听视图创建
            viewDelegate.onCreate(savedInstanceState);
            Bundle arguments = getIntent().getExtras();
            //一些保存的数据页面参数处理
            viewDelegate.restoreState(savedInstanceState, arguments);
        }
        //管理activity个数
        ActivityHelper.push(this);
        // Logged after push, so the count includes this activity.
        logLifecycle("onCreate");
    }

    /**
     * 打印页面生命周期及activity个数
     *
     * @param period
     */
    private void logLifecycle(String period) {
        int size = ActivityHelper.getActivityCount();
        Logs.base.log("className=%s,period=%s,taskid= %d,isTaskRoot= %b,activity size= %d", getLocalClassName(), period, getTaskId(), isTaskRoot(), size);
    }

    /**
     * Read each time a transition is overridden, so a change takes effect from the next launch or
     * finish.
     */
    public void setTransitionEnabled(boolean transitionEnabled) {
        this.transitionEnabled = transitionEnabled;
    }

    /**
     * 退出
     */
    @Override
    public void finish() {
        // The exit animation is set after super.finish(), since overridePendingTransition must
        // follow finish or startActivity.
        super.finish();
        overrideExitTransition();
    }

    protected void overrideEnterTransition() {
        if (transitionEnabled) {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    protected void overrideExitTransition() {
        if (transitionEnabled) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        // Views are unbound before the delegate's own onDestroy. Tasks and requests are then
        // cancelled by the local class name, which every instance of one activity class shares.
        if (viewDelegate != null) {
            viewDelegate.unbindViews();
            viewDelegate.onDestroy();
            viewDelegate = null;
        }

        //取消所有任务
        TaskHelper.cancel(getGroupName());
        //取消所有http
        HttpHelper.cancel(getGroupName());
        //事件反注册
        if (useEventBus()) {
            EventHelper.unregister(this);
        }
        super.onDestroy();
        //管理activity个数
        ActivityHelper.remove(this);
        // Logged after removal, so the count no longer includes this activity.
        logLifecycle("onDestroy");
    }

    /**
     * 页面名称
     *
     * @return
     */
    @Override
    public String getGroupName() {
        return getLocalClassName();
    }

    /**
     * 展示loading
     */
    @Override
    public void showLoading() {
        LoadingHelper.show(this);
    }

    /**
     * 隐藏loading
     */
    @Override
    public void hideLoading() {
        LoadingHelper.hide(this);
    }

    /**
     * Every registered activity receives the event, but only the top one opens the login-error
     * dialog, so a single dialog appears.
     */
    public void onEventMainThread(TokenErrorEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        Logs.base.log("tag" + this.getClass().getSimpleName());
        DialogHelper.showLoginErrorDialog(this);
    }

    /**
     * Each registered activity finishes, but only the top one starts SplashActivity first, so the
     * splash screen opens once.
     */
    public void onEventMainThread(final LogoutEvent event) {
        if (isActivityAlive()) {
            startActivity(new Intent(this, SplashActivity.class));
        }
        finish();
    }

    public void onEventMainThread(NeedUpdateEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        DialogHelper.showUpdateDialog(this,event.appUpdate);
    }

    /**
     * Shows the event's tab as the dialog message; the OK button goes home.
     */
    public void onEventMainThread(final ShowHomeEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        CommonDialog.with(this).setGravity(Gravity.CENTER).setMessage((CharSequence) event.tab).setButtons(new CommonDialog.DialogBtn[]{new CommonDialog.CustomerDialogBtn(R.string.dialog_btn_ok) {
            @Override
            public boolean onClick(IDialog dialog) {
                goHome();
                return true;
            }
        }}).show().setCancelable(true);
    }

    /**
     * "Alive" here means top of ActivityHelper's record, not a lifecycle state.
     */
    private boolean isActivityAlive() {
        return ActivityHelper.isTop(this);
    }

    private void goHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing HomeActivity in the task is brought forward
        // and the activities above it finish. Going through this class's startActivity also adds
        // the refer extra and the slide transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewDelegate != null) {
            viewDelegate.saveState(outState);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewDelegate != null) {
            viewDelegate.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Built lazily by startShake and dropped by stopShake, so it exists only between resume and
     * pause while shaking is enabled.
     */
    private ShakeListener shakeListener = null;

    @Override
    protected void onResume() {
        super.onResume();
        //开启摇一摇监听
        startShake();
        // The swipe-back edge flag is re-applied on every resume.
        setEdgeTracking(1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (viewDelegate != null) {
            // The delegate's onStop is called from onPause, so it fires each time the activity
            // leaves the foreground.
            viewDelegate.onStop();
        }
        //停止摇一摇监听
        stopShake();
    }

    /**
     * Built from the window title: title "Orders" gives "app/Orders". The result goes on outgoing
     * intents, and fragments use it for their page tag.
     */
    public String getReferPage() {
        return "app/" + getTitle();
    }

    @Override
    public void startActivity(Intent intent) {
        // The extra is added before the launch so the target can read which page opened it, and
        // the transition override must follow the start call.
        addReferExtra(intent);
        super.startActivity(intent);
        overrideEnterTransition();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        addReferExtra(intent);
        super.startActivityForResult(intent, requestCode, options);
        overrideEnterTransition();
    }

    private void addReferExtra(Intent intent) {
        intent.putExtra("REFER_PAGE", getReferPage());
    }

    /**
     * Hook for the extras, called from onCreate and onNewIntent; extras may be null.
     */
    public void onHandleExtras(Bundle extras) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // onNewIntent does not replace getIntent(), so the new extras reach subclasses only
        // through onHandleExtras.
        super.onNewIntent(intent);
        onHandleExtras(intent.getExtras());
        logLifecycle("onNewIntent");
    }

    /**
     * Does nothing unless isShakeEnabled(); an existing listener is reused and started again.
     */
    protected void startShake() {
        if (isShakeEnabled()) {
            if (shakeListener == null) {
                shakeListener = new ShakeListener(this);
            }
            shakeListener.start();
        }
    }

    protected void stopShake() {
        // Nulling the listener means the next startShake builds a new one.
        if (isShakeEnabled() && shakeListener != null) {
            shakeListener.stop();
            shakeListener = null;
        }
    }

    /**
     * 是否注册事件总线（接收登录异常、退出、升级、回首页事件）
     */
    protected boolean useEventBus() {
        // Consulted in both onCreate and onDestroy, so an override must return the same value both
        // times for registration and unregistration to pair.
        return true;
    }

    /**
     * Checked on both resume and pause; while it returns false no listener is created.
     */
    protected boolean isShakeEnabled() {
        return false;
    }

    protected void setEdgeTracking(int edgeFlag) {
        getSwipeBackLayout().setEdgeTrackingEnabled(edgeFlag);
    }

    /**
     * Called once in onCreate after inject; returning null leaves the activity without a content
     * view set here.
     */
    public abstract BaseViewDelegate createViewDelegate();

    public abstract void inject(ActivityComponent component);
}
