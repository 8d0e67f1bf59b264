/*
 * Checks the purchased-projects list: user 7 sees one bought project whose row opens
 * ProgramInfoActivity with its nid, while user 8 gets the network error toast and an empty list.
 */
package extra.i.shiju.account.activity;

import android.content.Intent;
import android.widget.ListView;

import extra.i.oldCode.Constants;
import extra.i.oldCode.JobKit;
import extra.i.shiju.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My data: the projects the user bought, each opening its detail; none bought.
 */
@RunWith(RobolectricTestRunner.class)
public class MyProgramsActivityTest extends JobKit {

    @Test
    public void boughtProjectsOpenTheirDetail() throws Exception {
        logIn("13800000000", "123456");
        MyProgramsActivity activity = open(MyProgramsActivity.class);
        ListView list = (ListView) activity.pullToRefreshListView.getRefreshableView();
        waitFor(() -> !rows(list).isEmpty());
        settle();
        // Exactly one row means user 7 has a single bought project.
        assertEquals(1, rows(list).size());
        List<String> texts = texts(rows(list).get(0));
        assertTrue(texts.toString(), texts.contains("智能终端生产基地项目（民企）"));
        // Region and investment are joined by four no-break spaces, so a check with plain spaces
        // would fail.
        assertTrue(texts.toString(), texts.contains("浙江\u00a0\u00a0\u00a0\u00a050000"));

        click(rows(list).get(0).findViewById(R.id.fl_item));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProgramInfoActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets the project id as a long under Constants.nidKey; the default of 0
        // would show up if the extra were absent.
        assertEquals(101L, next.getLongExtra(Constants.nidKey, 0));
    }

    @Test
    public void noneBought() throws Exception {
        logIn("13900000000", "654321");
        MyProgramsActivity activity = open(MyProgramsActivity.class);
        // With nothing bought, the screen shows the network error toast, so an empty result and a
        // failed load look the same here.
        waitFor(() -> activity.getString(R.string.network_error).equals(toast()));
        assertTrue(rows((ListView) activity.pullToRefreshListView.getRefreshableView()).isEmpty());
    }
}
