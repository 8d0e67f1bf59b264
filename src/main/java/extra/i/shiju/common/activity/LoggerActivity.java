/*
 * Lists log records from a content provider, newest first, using a loader and a cursor adapter.
 * onViewState builds the adapter with no cursor and starts loader 0. onCreateLoader queries the
 * provider for _id, tag, time and message, sorted by _id descending. onLoadFinished swaps the
 * result into the adapter, and onLoaderReset swaps in null so the adapter lets go of the old
 * cursor. Tapping a message opens a dialog with its full text and a copy button.
 */
package extra.i.shiju.common.activity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.ListView;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.ui.dialog.CommonDialog;
import extra.i.shiju.R;

public class LoggerActivity extends TempBaseActivity implements LoaderManager.LoaderCallbacks, View.OnClickListener {


    private SimpleCursorAdapter adapter;

    @Override
    public void onLoadFinished(Loader loader, Object o) {
        showCursor(loader, (Cursor) o);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_network_log;
    }

    @Override
    public void inject(ActivityComponent component) {

    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        super.onViewState(savedInstanceState);
        setTitle("网络日志");
        ListView listView = (ListView) findViewById(R.id.listview);
        listView.setBackgroundColor(0xfff3f5f3);
        // from and to pair up by index: tag goes to tv_tag, time to tv_time, message to
        // tv_message. The cursor is null until the loader delivers one. Flag 0 turns off the
        // adapter's own requery and content observer, leaving updates to the loader.
        adapter = new LoggerActivity$1(this, this, R.layout.item_logger, null, new String[]{"tag", "time", "message"}, new int[]{R.id.tv_tag, R.id.tv_time, R.id.tv_message}, 0);
        listView.setAdapter(adapter);
        getSupportLoaderManager().initLoader(0, null, this);
    }


    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Only views whose tag is a String open the dialog; the message views get that tag from
        // LoggerActivity$1.
        if (tag != null && tag instanceof String) {
            final String text = (String) tag;
            CommonDialog.with(this).setTitle(getString(R.string.network_log)).setMessage(text).setType(0)
                    .setButtons(new CommonDialog.DialogBtn[]{new LoggerActivity$2(this, R.string.copy_text, text)}).show();
        }
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(this,
                Uri.parse("content://com.aixuedai.logger/"),
                new String[]{"_id", "tag", "time", "message"},//字段名称集合
                null,//过滤条件
                null,//过滤条件的参数
                "_id desc");//排序
    }


    /**
     * 显示查询的结果
     */
    public void showCursor(Loader<Cursor> loader, Cursor cursor) {

        adapter.swapCursor(cursor);
    }

    /**
     * 当加载器被重置时触发
     */
    @Override
    public void onLoaderReset(Loader loader) {
        // Dropping the cursor here keeps the adapter from reading a cursor the loader is about to
        // close.
        adapter.swapCursor(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        stopShake();
    }
}
