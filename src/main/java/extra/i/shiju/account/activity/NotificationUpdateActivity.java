/*
 * Shows the progress of an app update download run by ApkDownloadService. On resume or on a new
 * intent, while still active and while the App reports ready, it starts and binds the service. The
 * connection then stores the binder, installs the progress callback and starts the download, and
 * the callback feeds the progress bar and, through the handler, the percentage text. The cancel
 * button stops the download through the binder. onDestroy unbinds and stops the service when the
 * binder reports cancellation. Once the screen has stopped, it never starts or binds the service
 * again.
 */
package extra.i.shiju.account.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.oldCode.service.ApkDownloadService;
import extra.i.oldCode.service.ApkDownloadService$DownloadBinder;
import extra.i.shiju.App;
import extra.i.shiju.R;

public class NotificationUpdateActivity extends TempBaseActivity {

    private TextView titleView;
    private ImageButton backBtn;
    private ImageButton closeBtn;

    private Button cancelBtn;
    /**
     * progressTv and progressBar are package-visible so the callback and handler classes can
     * update them.
     */
    TextView progressTv;
    ProgressBar progressBar;
    /**
     * Set true on connect and false on disconnect; onDestroy unbinds only while it is true.
     */
    boolean bound;
    /**
     * Null until the service connects; the cancel listener and onDestroy check for null before
     * using it.
     */
    ApkDownloadService$DownloadBinder downloadBinder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_update;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectNotificationUpdateActivity(this);
    }

    private App app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that onResume and onNewIntent can check getReady before starting the service.
        app = (App) this.getApplication();
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        cancelBtn = (Button) findViewById(R.id.cancel_btn);
        progressTv = (TextView) findViewById(R.id.progress_tv);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        // Cancel stops the download and its notification through the binder when connected, then
        // finishes the screen.
        cancelBtn.setOnClickListener(new NotificationUpdateActivity$1(this));

        titleView = (TextView) findViewById(R.id.title_name);
        titleView.setText(getResources().getString(R.string.app_update));
        backBtn = (ImageButton) findViewById(R.id.title_left_btn);
        backBtn.setOnClickListener(new NotificationUpdateActivity$2(this));
        closeBtn = (ImageButton) findViewById(R.id.title_close_btn);
        // The close button is hidden on this screen, leaving back and cancel as the only ways out.
        closeBtn.setVisibility(View.GONE);
    }

    /**
     * Starts true and becomes false in onStop, so a screen that has been stopped never starts or
     * binds the service again, even when it is resumed or sent a new intent.
     */
    private boolean active = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (active && app.getReady()) {
            Intent intent = new Intent(NotificationUpdateActivity.this, ApkDownloadService.class);
            startService(intent);
            // A started service keeps running after it is unbound until it is stopped, and
            // BIND_AUTO_CREATE creates it if it is not running yet.
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (active && app.getReady()) {
            Intent serviceIntent = new Intent(NotificationUpdateActivity.this, ApkDownloadService.class);
            startService(serviceIntent);
            // The same start-and-bind as in onResume, for an intent delivered to this existing
            // instance.
            bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
        active = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bound is false before the first connect and after a disconnect, and in those cases
        // unbinding is skipped.
        if (bound) {
            unbindService(serviceConnection);
        }
        // Only a cancelled download stops the service here; otherwise the started service keeps
        // running after this screen is gone.
        if (downloadBinder != null && downloadBinder.isCancelled()) {
            stopService(new Intent(NotificationUpdateActivity.this, ApkDownloadService.class));
        }
    }
    /**
     * Field initializers create the connection, callback and handler with each instance, so all
     * three exist before onResume uses them.
     */
    ServiceConnection serviceConnection = new NotificationUpdateActivity$3(this);


    /**
     * The connection hands this callback to the binder when the service connects.
     */
    NotificationUpdateActivity$ICallbackResult callback = new NotificationUpdateActivity$4(this);
    Handler progressHandler = new NotificationUpdateActivity$5(this);
}
