/*
 * Drives the search-history screen through the screen that calls it. The results screen's search
 * bar starts SearchHistoryActivity, and a picked suggestion or typed words come back as an OK
 * result. The first test then hands that result to the results screen and checks the stored
 * history. Results are passed back by hand with receiveResult, because the Robolectric shadow only
 * records started activities and their results.
 */
package extra.i.shiju.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import extra.i.oldCode.JobKit;
import extra.i.shiju.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search history, hot words and suggestions, opened from the product results. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryActivityTest extends JobKit {

    @Test
    public void suggestionPickedReturnsToResultsAndIsKeptInHistoryUntilCleared() throws Exception {
        // Empties the stored history first, so the history checked at the end holds only the word
        // picked in this run.
        RuntimeEnvironment.getApplication().getSharedPreferences("SP_SEARCH_KEY_WORDS", Context.MODE_PRIVATE).edit().clear().commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchGoodsResultActivity.class);
        intent.putExtra("words", "");
        SearchGoodsResultActivity result = open(SearchGoodsResultActivity.class, intent);
        // With an empty words extra the list includes 园区选址咨询, which the search below must remove.
        waitFor(() -> shown(result).contains("园区选址咨询"));
        click(result.findViewById(R.id.search_bar));
        // The click only records the intent, and the history screen is then opened from that same
        // intent.
        Intent toHistory = shadowOf(result).getNextStartedActivity();
        assertEquals(SearchHistoryActivity.class.getName(), toHistory.getComponent().getClassName());

        SearchHistoryActivity history = open(SearchHistoryActivity.class, toHistory);
        // These four words show before anything is typed, so waiting on them lets the screen's
        // first load finish before the input changes.
        waitFor(() -> shown(history).containsAll(Arrays.asList("光伏", "生物医药", "物流", "集成电路")));
        ((EditText) history.findViewById(R.id.search_input)).setText("光");
        ListView suggestions = (ListView) history.findViewById(R.id.search_result);
        // The list must hold exactly these two, in this order, so position 1 below is 光伏项目可研报告.
        waitFor(() -> texts(laidOut(suggestions)).equals(Arrays.asList("光伏", "光伏项目可研报告")));
        laidOut(history.getWindow().getDecorView());
        // getChildAt only returns rows once the ListView has been laid out with some height.
        assertTrue(suggestions.getHeight() > 0);
        suggestions.performItemClick(suggestions.getChildAt(1), 1, 1);
        assertTrue(history.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());

        shadowOf(result).receiveResult(toHistory, Activity.RESULT_OK, shadowOf(history).getResultIntent());
        waitFor(() -> shown(result).contains("光伏项目可研报告") && !shown(result).contains("园区选址咨询"));

        // The reopened screen's history lists only the picked suggestion, not the typed 光.
        SearchHistoryActivity again = open(SearchHistoryActivity.class, toHistory);
        ListView kept = (ListView) again.findViewById(R.id.history_words);
        List<String> words = texts(laidOut(kept));
        assertEquals(Arrays.asList("光伏项目可研报告"), words);
        click(again.findViewById(R.id.clear_history));
        assertTrue(texts(laidOut(kept)).isEmpty());
        // Clearing must also reset the stored interest_size count to 0, not only empty the list.
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("SP_SEARCH_KEY_WORDS", Context.MODE_PRIVATE)
                .getInt("interest_size", 0));
    }

    @Test
    public void searchButtonReturnsTheTypedWords() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchGoodsResultActivity.class);
        intent.putExtra("words", "");
        SearchGoodsResultActivity result = open(SearchGoodsResultActivity.class, intent);
        click(result.findViewById(R.id.search_bar));
        SearchHistoryActivity history = open(SearchHistoryActivity.class, shadowOf(result).getNextStartedActivity());
        ((EditText) history.findViewById(R.id.search_input)).setText("物流");
        click(history.findViewById(R.id.common_search_button));
        assertTrue(history.isFinishing());
        // The search button returns the input as the words extra without any suggestion being
        // picked.
        assertEquals("物流", shadowOf(history).getResultIntent().getStringExtra("words"));
    }
}
