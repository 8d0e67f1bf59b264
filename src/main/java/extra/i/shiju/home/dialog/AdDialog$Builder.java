package extra.i.shiju.home.dialog;

import android.content.DialogInterface;
import android.graphics.Bitmap;

/**
 * Holds the ad bitmap, link and listeners that AdDialog reads, and clears in onDestroy.
 */
public class AdDialog$Builder {

    Bitmap bitmap;
    String href;

    AdDialog$AdClickListener clickListener;
    DialogInterface.OnDismissListener dismissListener;
}
