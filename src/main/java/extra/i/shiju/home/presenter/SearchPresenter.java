/*
 * Feeds the search history screen. loadHotWords fetches the hot search keys, and loadSuggestions
 * fetches suggestions for a keyword. Each runs as an api task through the injected HomeManager and
 * pushes non-null results to the activity.
 */
package extra.i.shiju.home.presenter;

import extra.i.common.http.IResult;
import extra.i.component.base.BasePresenter;
import extra.i.component.base.IView;
import extra.i.component.thread.ApiTask;
import extra.i.shiju.home.activity.SearchHistoryActivity;
import extra.i.shiju.home.model.manager.HomeManager;

import java.util.List;

import javax.inject.Inject;

public class SearchPresenter extends BasePresenter<SearchHistoryActivity> {
    @Inject
    HomeManager homeManager;

    @Inject
    public SearchPresenter(IView view) {
        super(view);
    }

    /**
     * A success with null data leaves the current hot words on screen.
     */
    public void loadHotWords() {
        executeApiTask(new ApiTask<List<String>>() {
            @Override
            public IResult<List<String>> compute() {
                return homeManager.getSearchKeys();
            }

            @Override
            public void onSuccess(IResult<List<String>> data) {
                if (data.getData() != null) {
                    getView().setHotWords(data.getData());
                }
            }
        });
    }

    /**
     * Each call starts its own task. The results are handed to setSearchResults only when the data
     * is non-null.
     */
    public void loadSuggestions(final String keyword) {
        executeApiTask(new ApiTask<List<String>>() {
            @Override
            public IResult<List<String>> compute() {
                return homeManager.getSearchSuggestions(keyword);
            }

            @Override
            public void onSuccess(IResult<List<String>> data) {
                if (data.getData() != null) {
                    getView().setSearchResults(data.getData());
                }
            }
        });
    }
}
