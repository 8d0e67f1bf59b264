/*
 * Drives a search screen that shows stored search history, hot words and live suggestions as the
 * user types. It turns any chosen or typed keyword into a search. Every submit path (button, Enter
 * key, and hot-word, history and suggestion clicks) goes through submitKeyword, which saves the
 * keyword to a SharedPreferences history and finishes, after either opening the goods result
 * screen or returning the keyword to the caller. onViewState runs initViews before setupAdapters,
 * and setHotWords and setSearchResults rely on adapters created in setupAdapters. History is kept
 * as indexed keys plus a count: saveKeyword writes it, loadHistory reads it and clearHistory wipes
 * it.
 */
package extra.i.shiju.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.view.inputmethod.InputMethodManager;

import extra.i.component.base.SimpleTextWatcher;
import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.Util;
import extra.i.component.ui.widget.GridViewForScroll;
import extra.i.component.ui.widget.ListViewForScrollView;
import extra.i.shiju.R;
import extra.i.shiju.home.adapter.HotWordsAdapter;
import extra.i.shiju.home.adapter.MyWordsAdapter;
import extra.i.shiju.home.presenter.SearchPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 类功能描述：<br>
 * {搜索历史和热门推荐、热门关键词}<br>
 *
 */
public class SearchHistoryActivity extends TempBaseActivity {
    /**
     * When non-empty, submitKeyword returns the keyword as an activity result instead of opening
     * SearchGoodsResultActivity; this and the next two fields are filled from extras in
     * onHandleExtras.
     */
    private String from;
    /**
     * Default keyword: it is shown as the input hint and submitted when the input is blank.
     */
    private String searchWord;
    /**
     * Text prefilled into the input, which also starts a suggestion lookup.
     */
    private String word;
    /**
     * 热门关键词
     */
    HotWordsAdapter hotWordsAdapter;
    /***
     * 历史搜索
     */
    MyWordsAdapter historyAdapter;
    /**
     * Type 1 adapter for the suggestion list; the history adapter is the same class with type 0.
     */
    MyWordsAdapter searchResultAdapter;
    /* 搜索列表控件 */
    EditText searchInput;
    private ImageButton backButton;

    private Button searchButton;
    private GridViewForScroll hotWordsGrid;
    private ListViewForScrollView historyList;
    private TextView clearHistoryButton;
    private View placeholderView;
    View historyLayout, emptyLayout;
    ListView searchResultList;
    /**
     * Click handlers use item positions as direct indexes into these lists, so each must be the
     * list its adapter last received.
     */
    ArrayList<String> historyWords = new ArrayList<>();
    ArrayList<String> searchResults = new ArrayList<>();
    ArrayList hotWords = new ArrayList<>();
    /**
     * Assigned by SearchHistoryActivity_MembersInjector.injectMembers, which is why the field is
     * not private.
     */
    @Inject
    SearchPresenter searchPresenter;

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectSearchHistoryActivity(this);
    }

    @Override
    public void onHandleExtras(Bundle data) {
        super.onHandleExtras(data);
        // A missing key gives null; searchWord is wrapped in Util.nullToEmpty wherever it is read,
        // and word is null-checked before use.
        searchWord = data.getString("searchWord");
        word = data.getString("word");
        from = data.getString("from");
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_toolbar;
    }

    @Override
    public void onViewState(Bundle bundle) {
        // The order matters because initViews looks up the views that setupAdapters binds adapters
        // to.
        initViews();
        setupAdapters();
    }

    public void initViews() {
        searchInput = (EditText) findViewById(R.id.search_input);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        searchButton = (Button) findViewById(R.id.common_search_button);
        // A non-blank searchWord becomes the hint and enables the button; Enter then submits that
        // hint when no text has been typed.
        if(!TextUtils.isEmpty(Util.nullToEmpty(searchWord))){
            searchInput.setHint(searchWord);
            searchButton.setEnabled(true);
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Any edit with at least one non-space character requests suggestions; because of the
        // trim, input made only of spaces counts as empty.
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String txt = s.toString().trim();
                if (txt.length() >= 1) {
                    showSuggestions(txt);
                } else {
                    // Clearing the input empties suggestions; searchResultAdapter is assigned
                    // later in setupAdapters, so an empty prefilled word comes here before it exists.
                    if (searchResultAdapter != null) {
                        searchResultAdapter.setList(new ArrayList());
                    }
                    searchResultList.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Blank input falls back to searchWord; otherwise the untrimmed text is submitted, so "
        // shoes" keeps its leading spaces.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = searchInput.getText().toString();
                if (TextUtils.isEmpty(text.trim()) && !TextUtils.isEmpty(Util.nullToEmpty(searchWord))) {
                    text = searchWord;
                }
                submitKeyword(text);
            }
        });
        // The text watcher above uses emptyLayout and searchResultList, which are found here; the
        // prefill at the end of this method runs only after both exist.
        emptyLayout = findViewById(R.id.empty_layout);
        placeholderView = findViewById(R.id.placeholder);
        historyLayout = findViewById(R.id.history_words_layout);

        hotWordsGrid = (GridViewForScroll) findViewById(R.id.hotword_names);
        hotWordsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // hotWords is a raw list, hence the cast to String.
                submitKeyword((String) hotWords.get(position));
            }
        });
        historyList = (ListViewForScrollView) findViewById(R.id.history_words);
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                submitKeyword(historyWords.get(position));
            }
        });
        searchResultList = (ListView) findViewById(R.id.search_result);
        searchResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                submitKeyword(searchResults.get(position));
            }
        });
        clearHistoryButton = (TextView) findViewById(R.id.clear_history);
        clearHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wipes the stored keys, then resets the in-memory list so that history clicks
                // cannot index stale entries.
                clearHistory();
                historyWords = new ArrayList<>();
                historyAdapter.setList(historyWords);
                historyLayout.setVisibility(View.GONE);
            }
        });
        // setText fires the watcher, which already calls showSuggestions for non-blank text, and
        // the explicit call below requests suggestions as well.
        if (word != null) {
            searchInput.setText(word);
            searchInput.setSelection(word.length());
            showSuggestions(word);
        }
    }

    /**
     * Builds the history and suggestion adapters, binds the history list and fills it from
     * preferences, then creates the hot-word adapter and asks the presenter for hot words; the
     * grid gets its adapter only in setHotWords.
     */
    public void setupAdapters() {
        historyAdapter = new MyWordsAdapter(this);
        historyAdapter.setType(0);

        searchResultAdapter = new MyWordsAdapter(this);
        searchResultAdapter.setType(1);

        historyAdapter.setList(historyWords);
        historyList.setAdapter(historyAdapter);
        refreshHistory();

        hotWordsAdapter = new HotWordsAdapter(this);
        searchPresenter.loadHotWords();

    }

    // 保存关键词后跳转到搜索结果页，或将关键词作为结果返回
    private void submitKeyword(String title) {
        // The keyboard is hidden before leaving, and every branch ends in finish().
        hideKeyboard(searchInput);
        // A null or empty from opens the result screen; otherwise the keyword goes back through
        // setResult, with the same "words" extra in both cases.
        if (TextUtils.isEmpty(from)) {

            Intent intent = new Intent(this, SearchGoodsResultActivity.class);
            if (title != null) {
                saveKeyword(title);
            }
            intent.putExtra("words", title);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            if (title != null) {
                saveKeyword(title);
            }
            intent.putExtra("words", title);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Enables the search button and swaps the empty layout for the suggestion list before the
     * presenter request is made.
     */
    private void showSuggestions(String title) {
        searchButton.setEnabled(true);
        searchResultList.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        searchPresenter.loadSuggestions(title);
    }

    /**
     * Replaces historyWords with a fresh list from preferences and gives that same list to the
     * adapter, keeping clicks and rows aligned; the history section is hidden when the list is
     * empty.
     */
    private void refreshHistory() {
        historyWords = loadHistory();
        historyAdapter.setList(historyWords);
        if (historyWords == null || historyWords.size() == 0) {
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // After 200 ms this focuses the input and asks for the soft keyboard with SHOW_IMPLICIT.
        searchInput.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        searchInput.requestFocus();
                                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput
                                                (searchInput, InputMethodManager.SHOW_IMPLICIT);
                                    }
                                }

                , 200);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads history from preferences on every resume.
        refreshHistory();
    }

    // 新关键词放在最前，去重后最多保留 10 条
    private void saveKeyword(String kw) {
        // Every old key is removed and the kept ones are rewritten from index 0, so no stale index
        // survives. For example, stored [a, b, c] with kw b gives [b, a, c] and interest_size 3;
        // with ten stored and a new word, the eleven entries are cut to ten and the oldest is
        // dropped.
        SharedPreferences prefs = getSharedPreferences("SP_SEARCH_KEY_WORDS", MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        ArrayList<String> oldKeywords = new ArrayList<>();
        int size = prefs.getInt("interest_size", 0);
        for (int i = 0; i < size; i++) {
            String key = prefs.getString("interest_" + i, null);
            // Removals and the later puts share one editor, and a later put to the same key takes
            // effect at commit.
            editor.remove("interest_" + i);

            if (!TextUtils.isEmpty(key) && !kw.equals(key)) {
                oldKeywords.add(key);
            }
        }
        oldKeywords.add(0, kw);
        size = oldKeywords.size();
        if (size > 10) {
            size = 10;
        }
        editor.putInt("interest_size", size);
        for (int i = 0; i < size; i++) {
            String key = oldKeywords.get(i);
            editor.putString("interest_" + i, key);
        }
        // commit writes synchronously, so loadHistory sees the new order right away.
        editor.commit();
    }

    private ArrayList loadHistory() {
        SharedPreferences prefs = getSharedPreferences("SP_SEARCH_KEY_WORDS", MODE_PRIVATE);
        ArrayList<String> oldKeywords = new ArrayList<>();
        int size = prefs.getInt("interest_size", 0);
        for (int i = 0; i < size; i++) {
            String key = prefs.getString("interest_" + i, null);
            // The break at index 9 limits the result to nine entries (indices 0 to 8), although up
            // to ten may be stored; empty values are skipped.
            if (i == 9) {
                break;
            }
            if (!TextUtils.isEmpty(key)) {
                oldKeywords.add(key);
            }
        }
        return oldKeywords;
    }

    final void clearHistory() {
        SharedPreferences prefs = getSharedPreferences("SP_SEARCH_KEY_WORDS", MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        // Removes each indexed key up to the stored count, then resets the count to 0.
        int size = prefs.getInt("interest_size", 0);
        for (int i = 0; i < size; i++) {
            editor.remove("interest_" + i);
        }
        editor.putInt("interest_size", 0);
        editor.commit();
    }

    // 对按键事件进行处理
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both key-down and key-up reach here, so Enter submits only on key-up; the event is
        // still passed on.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() != KeyEvent.ACTION_UP) {
                return super.dispatchKeyEvent(event);
            }
            // Here the hint equals searchWord, because initViews sets it whenever searchWord is
            // non-blank.
            if(!TextUtils.isEmpty(Util.nullToEmpty(searchWord))
                    && TextUtils.isEmpty(searchInput.getText().toString().trim())){
                submitKeyword(searchInput.getHint().toString());
            }else{
                submitKeyword(searchInput.getText().toString());
            }

        } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Back finishes the activity on both key-down and key-up, and the event is still
            // passed to super.
            this.finish();
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Replaces the list that hot-word clicks index into and sets the grid's adapter on each call;
     * hotWordsAdapter is created in setupAdapters, so that method must have run first.
     */
    public void setHotWords(List<String> data) {
        this.hotWords = (ArrayList) data;
        hotWordsAdapter.setList(hotWords);
        hotWordsGrid.setAdapter(hotWordsAdapter);
    }

    /**
     * Replaces the list that suggestion clicks index into; searchResultAdapter comes from
     * setupAdapters, so that method must have run first.
     */
    public void setSearchResults(List<String> searchResults) {
        this.searchResults = (ArrayList) searchResults;
        searchResultAdapter.setList(this.searchResults);
        searchResultList.setAdapter(searchResultAdapter);
    }
}
