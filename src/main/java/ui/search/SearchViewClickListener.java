/*
 * Click handler whose mode, fixed at construction, picks one SearchView action: 0 hides the view,
 * 1 shows it, and any other value clears the text.
 */
package ui.search;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {

    public final SearchView searchView;
    public final int mode;

    public SearchViewClickListener(SearchView searchView, int mode) {
        this.mode = mode;
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // After clearing the text, focus and the keyboard are requested only when the view's
            // flag x is set.
            default: {
                int ignored = SearchView.D;
                searchView.clearText();
                if (this.searchView.x) {
                    searchView.requestFocusAndShowKeyboard();
                }
            }
            break;
            case 0: {
                int ignored = SearchView.D;
                searchView.hide();
            }
            break;
            case 1: {
                int ignored = SearchView.D;
                searchView.show();
            }
            break;
        }
    }
}
