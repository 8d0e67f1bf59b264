/*
 * Runs when a download-complete broadcast arrives. It always hides the progress indicator first.
 * If the broadcast's download id equals the id saved in preferences under "downloadid", it opens
 * the file at the saved "downloaduri" path with a view intent typed as an APK.
 */
package extra.i.component.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import extra.i.component.helper.SPHelper;
import extra.i.component.ui.widget.Progress;

import java.io.File;

public class DownloadBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context , Intent intent) {
        Progress.dismiss();
        // A broadcast without the extra yields -1, which matches only if -1 was saved as the id.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID , - 1) ;
        if (id == SPHelper.getLong2("downloadid")){
            String uri = SPHelper.getString4("downloaduri") ;
            File file = new File(uri);
            if (file.exists()){
                Uri fileUri = Uri.fromFile(file);
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                if (fileUri != null){
                    intent2.setDataAndType(fileUri , "application/vnd.android.package-archive");
                    // The receiver's Context is not an activity, so starting an activity from it
                    // needs NEW_TASK.
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) ;
                    context.startActivity(intent2);
                }
            }
        }
    }
}
