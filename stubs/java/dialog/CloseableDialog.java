package dialog;

import android.app.Dialog;
import android.content.Context;

/** Stand-in for the Material dialog whose outside click closes it (a library internal the merged click listener calls). */
public class CloseableDialog extends Dialog {
    public boolean closable = true;

    public CloseableDialog(Context context) {
        super(context);
    }

    public void closeDialogByClick() {
        cancel();
    }

    public void closeDialog() {
        dismiss();
    }
}
