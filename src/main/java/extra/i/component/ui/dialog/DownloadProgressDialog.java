/*
 * A non-cancelable dialog fragment that downloads an APK and offers it for installation. Once its
 * views are bound, onViewState starts a background thread that streams the file and writes the
 * progress fields. A handler carries result codes back to its own looper, where the views are
 * updated. On success, installApk checks the file's signature and launches the system installer.
 */
package extra.i.component.ui.dialog;

import extra.i.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import extra.i.common.util.SignCheckUtil;
import extra.i.component.base.BaseDialogFragmentWithDelegate;
import extra.i.component.cdi.cmp.FragmentComponent;
import extra.i.component.helper.SPHelper;
import extra.i.component.helper.ToastHelper;

import java.io.File;

//下载进度弹框
public class DownloadProgressDialog extends BaseDialogFragmentWithDelegate {

    @Override
    public int getLayoutId() {
        return R.layout.download_progress_dialog;
    }

    @Override
    public void inject(FragmentComponent delegate) {
        delegate.inject(this);
    }

    private TextView titleTv;
    ProgressBar progressBar;
    TextView progressTv, sizeTv;

    @Override
    public void bindView(View view) {
        super.bindView(view);
        titleTv = (TextView) view.findViewById(R.id.title);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        progressTv = (TextView) view.findViewById(R.id.progress_tv);
        sizeTv = (TextView) view.findViewById(R.id.size_tv);
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        super.onViewState(savedInstanceState);
        // When closeIfRebuilt reports true for builder, the title is not set and no download
        // starts.
        if (closeIfRebuilt(builder)) return;
        titleTv.setText("正在下载...");

        startDownload();
    }


    int progress;
    long totalBytes;
    /**
     * Fixed once per instance, so the writer thread and installApk refer to the same file, while
     * the timestamp keeps repeated downloads from sharing a name.
     */
    final String fileName = "update" + System.currentTimeMillis() + ".apk";
    String saveDir;
    /**
     * Created along with the dialog, so its callback runs on the looper of the thread that
     * constructs the dialog.
     */
    Handler handler = new Handler(new DownloadProgressDialog$1(this));

    private void startDownload() {
        new Thread(new DownloadProgressDialog$2(this)).start();
    }

    final void installApk() {
        File apkFile = new File(saveDir, fileName);
        if (apkFile.exists()) {
            // Installation goes ahead only if the file exists and SignCheckUtil accepts its
            // signature. After the installer is launched, the value stored under the apk_file_key
            // string is set to empty.
            if(SignCheckUtil.isSignatureMatch(getActivity(), apkFile)) {
                Uri uri = Uri.fromFile(apkFile);
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                if (uri != null) {
                    installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                    installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(installIntent);
                    SPHelper.putString2(getActivity().getString(R.string.apk_file_key), "");
                } else {
                    ToastHelper.showToast("安装包获取失败,请重新下载...");
                }
            }else{
                ToastHelper.showToast("安装包校验错误,请卸载后安装...");
            }
        }
    }

    /**
     * Converts bytes to megabytes with two decimals: 5242880 gives 5.00.
     */
    public static String formatMb(double byty) {
        byty = byty / 1024 / 1024;
        return String.format("%.2f", byty);
    }

    DownloadProgressDialog$Builder builder;

    public static DownloadProgressDialog$Builder with(FragmentActivity activity) {
        return new DownloadProgressDialog$Builder(activity);
    }
}
