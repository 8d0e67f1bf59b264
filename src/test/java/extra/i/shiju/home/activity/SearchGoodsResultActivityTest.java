/*
 * Checks the product search results screen, opened with a keyword extra. The rows show three
 * products with their payment labels. The sales sort reloads them in a different order. A row
 * opens the web screen at that product's page. A keyword narrows the results and becomes the
 * toolbar title. names() reduces the shown texts to the product names, in screen order.
 */
package extra.i.shiju.home.activity;

import android.content.Intent;

import extra.i.oldCode.JobKit;
import extra.i.shiju.R;
import extra.i.shiju.common.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Product search results: rows show the products, sales ordering reloads, a row opens its page. */
@RunWith(RobolectricTestRunner.class)
public class SearchGoodsResultActivityTest extends JobKit {

    /**
     * The three product names in their default order. names() keeps only these.
     */
    private static final List<String> NAMES = Arrays.asList("项目尽调服务", "园区选址咨询", "光伏项目可研报告");

    private static SearchGoodsResultActivity open(String words) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchGoodsResultActivity.class);
        intent.putExtra("words", words);
        return open(SearchGoodsResultActivity.class, intent);
    }

    private static List<String> names(SearchGoodsResultActivity activity) {
        List<String> texts = shown(activity);
        // retainAll keeps the remaining texts in their original order and drops all others, such
        // as labels.
        texts.retainAll(NAMES);
        return texts;
    }

    @Test
    public void resultsSortBySalesAndRowOpensProductPage() throws Exception {
        // An empty keyword returns all three products.
        SearchGoodsResultActivity result = open("");
        waitFor(() -> names(result).equals(NAMES));
        assertTrue(shown(result).containsAll(Arrays.asList("支持分期", "先消费后分期")));

        click(result.findViewById(R.id.sales_layout));
        // Sorting by sales moves the second product to the top.
        waitFor(() -> names(result).equals(Arrays.asList("园区选址咨询", "项目尽调服务", "光伏项目可研报告")));

        click(rowOf(result.getWindow().getDecorView(), "园区选址咨询", R.id.search_item_container));
        Intent web = shadowOf(result).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The second product's row opens the page ending in /product/2.
        assertTrue(web.getStringExtra("url").endsWith("/product/2"));
    }

    @Test
    public void keywordNarrowsResults() throws Exception {
        SearchGoodsResultActivity result = open("光伏");
        // This keyword matches one product only, and the toolbar shows the keyword itself.
        waitFor(() -> names(result).equals(Arrays.asList("光伏项目可研报告")));
        assertEquals("光伏", ((android.widget.TextView) result.findViewById(R.id.toolBarTitle)).getText().toString());
    }
}
