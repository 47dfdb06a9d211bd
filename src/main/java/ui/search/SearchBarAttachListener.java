/*
 * Ties registration to the window lifecycle. Each attach adds, and each detach removes, using the
 * same two search bar fields, which keeps the add and remove calls paired.
 */
package ui.search;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.google.android.material.search.SearchBar;

/**
 * Registers the search bar's touch exploration listener while the bar is attached to a window.
 */
public final class SearchBarAttachListener implements View.OnAttachStateChangeListener {

    public final SearchBar searchBar;

    public SearchBarAttachListener(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        AccessibilityManagerCompat.addTouchExplorationStateChangeListener(
                searchBar.n, searchBar.o);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Passing the same pair as on attach lets the accessibility manager find and remove the
        // listener that was added.
        AccessibilityManagerCompat.removeTouchExplorationStateChangeListener(
                searchBar.n, searchBar.o);
    }
}
