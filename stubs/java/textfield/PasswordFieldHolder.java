package textfield;

import android.widget.EditText;

/** Stand-in for the Material text field's password-toggle end icon (a library internal the merged click listener calls). */
public class PasswordFieldHolder {
    public EditText passwordInput;

    /** Redraws the field after its masking changed. */
    public void refresh() {
        if (passwordInput != null) passwordInput.invalidate();
    }
}
