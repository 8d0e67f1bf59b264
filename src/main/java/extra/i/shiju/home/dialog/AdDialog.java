/*
 * Shows an ad image in a dialog that closes itself after a five-second countdown, with a close
 * button and a tappable image. Its settings come from an AdDialog$Builder, and every use of that
 * builder checks for null because the dialog can exist without one and onDestroy drops it.
 * onViewState starts the countdown, onActivityCreated attaches the builder's dismiss listener, and
 * onDestroy stops the countdown and releases the bitmap.
 */
package extra.i.shiju.home.dialog;

import extra.i.shiju.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import extra.i.common.helper.ThreadHelper;
import extra.i.component.base.BaseDialogFragmentWithDelegate;
import extra.i.component.constants.Logs;
import extra.i.component.helper.HttpActionHelper;

/**
 * 广告弹窗
 */
public class AdDialog extends BaseDialogFragmentWithDelegate {

    AdDialog$Builder builder;

    @Bind(R.id.tv_left_time)
    TextView leftTimeText;

    @Bind(R.id.image_ad)
    ImageView imageAd;

    int secondsLeft = 5;

    // counts down once per second and closes the dialog when it reaches zero
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Ticks run one second apart, starting from onViewState: 5 shows first, the ticks then
            // show 4, 3, 2, 1 and 0, and the tick after 0 dismisses the dialog about six seconds
            // after it opened.
            if (secondsLeft > 0) {
                secondsLeft--;
                updateLeftTimeText();
                ThreadHelper.postOnMainDelayed(countdownTask, 1000L);
            } else {
                AdDialog.this.dismiss();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_add;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.JEasyDialog);
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        if (builder != null) {
            imageAd.setImageBitmap(builder.bitmap);
        }
        updateLeftTimeText();
        ThreadHelper.postOnMainDelayed(countdownTask, 1000L);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (builder != null) {
            // The dismiss listener goes on getDialog() here because the Dialog owned by the
            // DialogFragment exists by the time this callback runs.
            getDialog().setOnDismissListener(builder.dismissListener);
        }
    }

    final void updateLeftTimeText() {
        leftTimeText.setText(String.format("%s%s", "", secondsLeft));
    }

    @OnClick(R.id.image_ad)
    void showAd() {
        if (builder != null) {
            if (builder.clickListener != null) {
                // The click listener comes first; the href opens only when no listener is set and
                // the href is not empty.
                builder.clickListener.onAdClick();
            } else if (!TextUtils.isEmpty(builder.href)) {
                HttpActionHelper.openUrl(getActivity(), builder.href);
            }
        }
    }

    @OnClick(R.id.tv_close)
    void close() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        // Removing the pending tick stops countdownTask from calling dismiss or writing to the
        // text view after the dialog is destroyed.
        ThreadHelper.removeCallbacks(countdownTask);
        if (builder != null) {
            if (builder.bitmap != null) {
                // The bitmap is recycled here, so code that passed it to setBitmap must not draw
                // it afterwards.
                builder.bitmap.recycle();
                builder.bitmap = null;
            }
            if (builder.clickListener != null) {
                builder.clickListener = null;
            }
            builder = null;
        }

        Logs.defaultsScheduler.log("AdDialog onDestroy");
        super.onDestroy();
    }
}
