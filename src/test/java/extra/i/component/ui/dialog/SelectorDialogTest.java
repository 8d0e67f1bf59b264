/*
 * Builds a selector popup with two items, the second preselected, and checks the labels it shows,
 * the position the callback receives and that the popup closes after the pick.
 */
package extra.i.component.ui.dialog;

import android.os.Looper;
import android.widget.ListView;

import extra.i.oldCode.JobKit;
import extra.i.shiju.R;
import extra.i.shiju.common.activity.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The selector popup (nothing opens it: shown here from its builder) lists its items and hands on the picked one. */
@RunWith(RobolectricTestRunner.class)
public class SelectorDialogTest extends JobKit {

    /**
     * A one-entry map from key to label, the item shape the builder takes.
     */
    private static HashMap<String, String> item(String key, String label) {
        HashMap<String, String> item = new HashMap<>();
        item.put(key, label);
        return item;
    }

    @Test
    public void listsItemsAndHandsOnThePickedOne() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        List<Integer> picked = new ArrayList<>();
        // The callback gets the picked position as an Integer, collected in picked.
        SelectorDialog dialog = new SelectorDialog$Builder(activity).setCallback(picked::add)
                .setItems(Arrays.asList(item("1", "按月"), item("2", "按年"))).setSelected(item("2", "按年")).show();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) dialog.getDialog().findViewById(R.id.popup_list);
        // laidOut makes the list create its row views, so texts can read the labels in setItems
        // order.
        assertEquals(Arrays.asList("按月", "按年"), texts(laidOut(list)));
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Tapping row 0 hands 0 even though the second item was preselected.
        assertEquals("[0]", picked.toString());
        shadowOf(Looper.getMainLooper()).idle();
        // After the pick and a looper run the popup's dialog is gone.
        assertNull(dialog.getDialog());
    }
}
