/*
 * Lets the user edit a search term and hand it back: the caller's "words" extra pre-fills the
 * field, Back finishes with no result, and Confirm returns the field's text as "wordsFrom" with
 * RESULT_OK. Once creation is done, the field is focused and the keyboard requested after 200 ms.
 */
package extra.i.shiju.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.Util;
import extra.i.shiju.R;

public class SearchActivity extends TempBaseActivity {
    private Button confirmButton;
    EditText searchInput ;
    private ImageButton backButton;
    private String words;

    @Override
    public void inject(ActivityComponent component) {
        component.injectSearchActivity(this);
    }

    @Override
    public void onHandleExtras(Bundle bundle) {
        super.onHandleExtras(bundle);
        // words is null when the extra is missing; setupViews passes it through Util.nullToEmpty
        // before showing it.
        words = bundle.getString("words");
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_search;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        setupViews();
    }

    public void setupViews() {

        searchInput = (EditText) findViewById(R.id.ul_search);
        searchInput.setText(Util.nullToEmpty(words));

        backButton = (ImageButton) findViewById(R.id.cancel);
        confirmButton=(Button)findViewById(R.id.search_confirm);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // The text is read at tap time, so any edits made after pre-filling are what the
                // caller receives.
                intent.putExtra("wordsFrom", searchInput.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // searchInput must already be bound here; posting on it delays the focus and keyboard
        // request by 200 ms, until after onPostCreate has returned.
        View rootview = searchInput;
        rootview.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
