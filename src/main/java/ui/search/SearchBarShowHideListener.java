/*
 * Makes the search bar invisible as the animation starts, and clears the owner's flag f once the
 * animation ends or is cancelled.
 */
package ui.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.search.SearchBar;

// Hides SearchBar.
public final class SearchBarShowHideListener extends AnimatorListenerAdapter {

    public final com.google.android.material.search.b_2 owner;
    public final SearchBar searchBar;

    public SearchBarShowHideListener(com.google.android.material.search.b_2 owner, SearchBar searchBar) {
        this.owner = owner;
        this.searchBar = searchBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.f = false;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // INVISIBLE rather than GONE keeps the bar's layout space while it is hidden.
        searchBar.setVisibility(View.INVISIBLE);
    }
}
