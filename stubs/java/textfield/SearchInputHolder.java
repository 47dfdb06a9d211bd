package textfield;

import android.widget.EditText;

/** Stand-in for the Material text field's clear-text end icon (a library internal the merged click listener calls). */
public class SearchInputHolder {
    public EditText searchInput;

    /** The field was cleared: nothing else here listens. */
    public void notifyCleared() {
    }
}
