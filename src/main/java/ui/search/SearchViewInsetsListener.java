/*
 * Hands each inset dispatch to SearchView's static a, together with the search view, and returns
 * the same insets object so nothing is consumed.
 */
package ui.search;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.search.SearchView;

// Forwards window insets to the search view and returns them unchanged.
public final class SearchViewInsetsListener implements OnApplyWindowInsetsListener {
    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        SearchView.a(searchView, insets);
        return insets;
    }
}
