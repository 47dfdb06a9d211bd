package textfield;

import android.widget.ListPopupWindow;

/** Stand-in for the Material text field's dropdown end icon (a library internal the merged click listener calls). */
public class ListDialogHolder {
    public ListPopupWindow list;

    public void dismissList() {
        if (list != null) list.dismiss();
    }
}
