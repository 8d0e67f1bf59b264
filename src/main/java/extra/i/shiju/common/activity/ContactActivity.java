/*
 * Contact picker with a side letter index. initList creates the adapter over an empty list, wires
 * the index bar to this activity, and then sets up the hide timer and a letter overlay placed
 * directly in the window manager. A touched letter scrolls the list to that letter's first
 * position and shows the letter in the overlay for 1500 ms. Picking a contact or pressing back
 * removes the overlay, reports to the static callBack and finishes.
 */
package extra.i.shiju.common.activity;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.ui.widget.LetterListView;
import extra.i.component.ui.widget.LetterListView$OnTouchingLetterChangedListener;
import extra.i.shiju.R;
import extra.i.shiju.common.adapter.ContactAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactActivity extends TempBaseActivity implements LetterListView$OnTouchingLetterChangedListener {

    /**
     * Maps a letter to the list position of its first entry, used when the index bar is touched.
     * Empty while the list has no entries, so a touched letter is ignored.
     */
    private HashMap<String, Integer> letterIndex = new HashMap<String, Integer>();
    private String[] sections;
    private ContactAdapter adapter;
    private ListView listView;
    /**
     * Package-private so ContactActivity$1 and ContactActivity$2 can reach it; the overlay lives
     * in its own window, not in the layout.
     */
    TextView letterOverlay;
    private Handler handler;
    private Runnable hideOverlayTask;
    /**
     * The window manager is kept in a field because the overlay must be removed through it before
     * the activity finishes.
     */
    WindowManager windowManager;

    /**
     * Static and package-private: one callback is shared by every instance and is read when a
     * contact is picked or back is pressed.
     */
    static ContactActivity$CallBack callBack = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    public void inject(ActivityComponent cmp) {
        cmp.injectContactActivity(this);
    }

    @Override
    public void onViewState(Bundle state) {
        super.onViewState(state);
        setTitle(R.string.contact_title);



        initList();
    }

    private void initList() {
        List<ContentValues> itemList = new ArrayList<ContentValues>();
        // The adapter receives the activity so its click handler can reach the overlay, the window
        // manager and finish.
        adapter = new ContactActivity$1(this, this, itemList);
        listView = (ListView) findViewById(R.id.contact_list);
        LetterListView letterListView = (LetterListView) findViewById(R.id.contact_letter_list);
        listView.setAdapter(adapter);
        // Index-bar touches arrive in onTouchingLetterChanged.
        letterListView.setOnTouchingLetterChangedListener(this);
        initHandler();
        initOverlay();
    }

    private void initHandler() {
        // The Handler is created on the main thread, so the hide task runs there and can change
        // the overlay's visibility.
        handler = new Handler();
        hideOverlayTask = new ContactActivity$2(this);
        // The loading indicator starts here, while the list is still empty.
        showLoading();

    }

    @Override
    public void onBackPressed() {

        // Removing the overlay before finish keeps its window from outliving the activity; the
        // null check covers a back press before initOverlay has run.
        if (windowManager != null)
            windowManager.removeView(letterOverlay);
        callBack.onDismiss();
        finish();
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        if (letterIndex.get(letter) != null) {
            int position = 0;
            try {
                position = letterIndex.get(letter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            listView.setSelection(position);
            letterOverlay.setText(sections[position]);
            letterOverlay.setVisibility(View.VISIBLE);
            // Removing the pending hide first restarts the timer: touching B at 0 ms and C at 1000
            // ms keeps the overlay visible until 2500 ms.
            handler.removeCallbacks(hideOverlayTask);
            handler.postDelayed(hideOverlayTask, 1500);
        }
    }

    //字母提示浮层，不可点击也不抢焦点
    private void initOverlay() {
        // The inflate call has no parent, because the view is attached through the window manager
        // instead.
        letterOverlay = (TextView) LayoutInflater.from(this).inflate(R.layout.common_overlay, null, false);
        letterOverlay.setVisibility(View.INVISIBLE);
        // TYPE_APPLICATION ties the overlay window to this app's windows; TRANSLUCENT lets its
        // background show what lies beneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT

        );

        windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(letterOverlay, params);
    }

    /**
     * Clears the static callback so it does not keep the caller alive after this screen is gone;
     * a rotation keeps it for the rebuilt screen.
     */
    @Override
    protected void onDestroy() {
        // isFinishing separates a real exit from a configuration change.
        if (callBack != null && isFinishing()) {
            callBack = null;
        }

        super.onDestroy();
    }
}
