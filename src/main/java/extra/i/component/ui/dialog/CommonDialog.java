/*
 * Builds a platform Dialog from settings gathered by chained setters. show() creates a new Dialog
 * each time and stacks, top to bottom, the title, message, list and button row, adding each part
 * only if it was set. Buttons and list rows close the dialog when their handler returns true, and
 * dismiss() closes it only while it is showing. Content is built from the settings only when
 * show() runs.
 */
package extra.i.component.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import extra.i.component.base.IDialog;

/**
 * 通用对话框：标题、内容（文字或列表）、按钮，链式设置后 show().
 */
public class CommonDialog implements IDialog {

    /**
     * 对话框按钮，onClick 返回 true 时关闭对话框.
     */
    public static abstract class DialogBtn {
        /**
         * Each constructor sets one of textRes and text; getText prefers text when it is non-null.
         */
        private final int textRes;
        private final String text;

        public DialogBtn(int textRes) {
            this.textRes = textRes;
            this.text = null;
        }

        public DialogBtn(String text) {
            this.textRes = 0;
            this.text = text;
        }

        /**
         * A resource id is resolved against the activity each time the buttons are built.
         */
        CharSequence getText(Activity activity) {
            return text != null ? text : activity.getString(textRes);
        }

        public boolean onClick(IDialog dialog) {
            // Returns true by default, so a button without an override just closes the dialog.
            return true;
        }
    }

    /** 指定文字的按钮 */
    public static class CustomerDialogBtn extends DialogBtn {
        /**
         * Accepts a string resource id only.
         */
        public CustomerDialogBtn(int textRes) {
            super(textRes);
        }
    }

    /** 取消按钮 */
    public static class CancelDialogBtn extends DialogBtn {
        public CancelDialogBtn() {
            // These preset buttons use literal labels instead of resources.
            super("取消");
        }
    }

    /** 确定按钮 */
    public static class ConfirmDialogBtn extends DialogBtn {
        public ConfirmDialogBtn() {
            super("确定");
        }
    }

    /** 列表项点击，返回 true 时关闭对话框 */
    public interface OnItemClickListener {
        boolean onItemClick(IDialog dialog, AdapterView<?> parent, int position);
    }

    /** 对话框取消 */
    public interface OnCancelListener {
        void onCancel(DialogInterface dialog);
    }

    private final Activity activity;
    /**
     * Null until show(); setCancelable and dismiss check for that.
     */
    private Dialog dialog;
    private String title;
    private CharSequence message;
    /**
     * Applies only to the message; the title is always centered.
     */
    private int gravity = Gravity.CENTER;
    /**
     * Defaults to -1; only 0 makes the message selectable, and any other value leaves it plain.
     */
    private int type = -1;
    /**
     * Array order is the left-to-right order of the button row.
     */
    private DialogBtn[] buttons;
    private ListAdapter adapter;
    private OnItemClickListener itemClickListener;
    private OnCancelListener cancelListener;
    private boolean cancelable = true;

    /**
     * Instances are created through with().
     */
    private CommonDialog(Activity activity) {
        this.activity = activity;
    }

    public static CommonDialog with(Activity activity) {
        return new CommonDialog(activity);
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    /** 内容文字的对齐方式 */
    public CommonDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** 类型 0：内容文字可选择复制 */
    public CommonDialog setType(int type) {
        this.type = type;
        return this;
    }

    public CommonDialog setButtons(DialogBtn... buttons) {
        this.buttons = buttons;
        return this;
    }

    public CommonDialog setAdapter(ListAdapter adapter, OnItemClickListener listener) {
        this.adapter = adapter;
        this.itemClickListener = listener;
        return this;
    }

    public CommonDialog setOnCancelListener(OnCancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public CommonDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // Also applied to a dialog that is already shown, so it can change while the dialog is
        // visible.
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
        return this;
    }

    public CommonDialog show() {
        // Each call builds a fresh Dialog and replaces the field, so calling show() twice leaves
        // two dialogs and dismiss() reaches only the latest.
        dialog = new Dialog(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        // A null or empty title adds no view, while any non-null message, even an empty one, adds
        // a TextView.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(activity);
            titleView.setGravity(Gravity.CENTER);
            titleView.setText(title);
            content.addView(titleView);
        }
        if (message != null) {
            TextView messageView = new TextView(activity);
            messageView.setGravity(gravity);
            messageView.setText(message);
            messageView.setTextIsSelectable(type == 0);
            content.addView(messageView);
        }
        if (adapter != null) {
            ListView listView = new ListView(activity);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Without a listener every tap closes the dialog; with one, true closes it and
                    // false keeps it open.
                    if (itemClickListener == null || itemClickListener.onItemClick(CommonDialog.this, parent, position)) {
                        dismiss();
                    }
                }
            });
            content.addView(listView);
        }
        if (buttons != null && buttons.length > 0) {
            LinearLayout buttonBar = new LinearLayout(activity);
            for (final DialogBtn btn : buttons) {
                Button button = new Button(activity);
                button.setText(btn.getText(activity));
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (btn.onClick(CommonDialog.this)) {
                            dismiss();
                        }
                    }
                });
                // Zero width with weight 1 splits the bar evenly, so three buttons get a third
                // each.
                buttonBar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            content.addView(buttonBar);
        }
        dialog.setContentView(content);
        // Applies the value stored by setCancelable, even when it was set before show().
        dialog.setCancelable(cancelable);
        // The hook is installed only if a listener exists at show time; it reads the field when a
        // cancel happens, so a listener replaced later is the one called.
        if (cancelListener != null) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    cancelListener.onCancel(d);
                }
            });
        }
        dialog.show();
        return this;
    }

    @Override
    public void dismiss() {
        // The guard makes dismiss before show, or a repeated dismiss, do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
