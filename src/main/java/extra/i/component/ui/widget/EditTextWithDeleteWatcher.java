/*
 * Calls the field's refreshClearIcon after each text change, so typing or clearing shows or hides
 * the clear icon. The other two callbacks do nothing.
 */
package extra.i.component.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

class EditTextWithDeleteWatcher implements TextWatcher {

    final EditTextWithDelete editText;

    EditTextWithDeleteWatcher(EditTextWithDelete editText) {
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        editText.refreshClearIcon();
    }
}
