package extra.i.shiju.home.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import extra.i.oldCode.Backend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static extra.i.shiju.home.HomeJobKit.*;

@RunWith(RobolectricTestRunner.class)
public class ZzDebugTest {
    @Test
    public void dbg() throws Exception {
        Backend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchGoodsResultActivity.class);
        intent.putExtra("words", "光伏");
        SearchGoodsResultActivity a = Robolectric.buildActivity(SearchGoodsResultActivity.class, intent).setup().get();
        for (int i = 0; i < 40; i++) { Thread.sleep(50); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); }
        dump(laidOut(a.getWindow().getDecorView()), "");
    }
    static void dump(View v, String ind) {
        System.out.println("DBG" + ind + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " h=" + v.getHeight()
            + (v instanceof android.widget.TextView ? " t=" + ((android.widget.TextView) v).getText() : "")
            + (v instanceof android.widget.AdapterView ? " n=" + ((android.widget.AdapterView) v).getCount() : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
