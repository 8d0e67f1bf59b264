/*
 * Copy button for the log detail dialog. On API 11 and above it puts the log text on the system
 * clipboard as a plain-text clip, using the same text as the clip label. Below API 11 it uses the
 * legacy android.text ClipboardManager instead. onClick returns false in both branches.
 */
package extra.i.shiju.common.activity;

import extra.i.shiju.R;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;

import extra.i.component.base.IDialog;
import extra.i.component.ui.dialog.CommonDialog;

class LoggerActivity$2 extends CommonDialog.CustomerDialogBtn {
  final LoggerActivity activity;
  final String text;
  
  LoggerActivity$2(LoggerActivity activity, int textRes, String text)
  {
    super(textRes);
    this.activity = activity;
    this.text = text;
  }
  
  @Override
  @TargetApi(11)
  public boolean onClick(IDialog dialog)
  {
    if (Build.VERSION.SDK_INT >= 11)
    {
      // "clipboard" is the value of Context.CLIPBOARD_SERVICE; on API 11 and above the service is
      // the android.content ClipboardManager.
      ClipboardManager cmb = (ClipboardManager)this.activity.getSystemService("clipboard");
      cmb.setPrimaryClip(ClipData.newPlainText(this.text, this.text));
    }
    else
    {
      android.text.ClipboardManager cmb = (android.text.ClipboardManager)this.activity.getSystemService("clipboard");
      cmb.setText(this.activity.getString(R.string.copied_log));
    }
    return false;
  }
}
