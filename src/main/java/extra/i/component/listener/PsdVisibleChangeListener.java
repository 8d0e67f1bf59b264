/*
 * Switches a password field between masked and plain text on each click. The toggle button's
 * selected state records the current mode, and selected means the plain text is shown.
 */
package extra.i.component.listener;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

public class PsdVisibleChangeListener implements View.OnClickListener {

    private EditText passwordInput;
    private ImageButton visibleToggle;

    public PsdVisibleChangeListener(ImageButton visibleToggle,
                                    EditText passwordInput) {
        super();
        this.passwordInput = passwordInput;
        this.visibleToggle = visibleToggle;
    }

    @Override
    public void onClick(View v) {
        // Does nothing when either view was passed in as null.
        if (visibleToggle != null && passwordInput != null) {
            if (visibleToggle.isSelected()) {
                visibleToggle.setSelected(false);
                passwordInput
                        .setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
                // Puts the cursor back at the end of the text after the transformation is swapped,
                // in both branches.
                passwordInput.setSelection(passwordInput.getText().length());
            } else {
                visibleToggle.setSelected(true);
                passwordInput
                        .setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
                passwordInput.setSelection(passwordInput.getText().length());
            }
        }
    }

}
