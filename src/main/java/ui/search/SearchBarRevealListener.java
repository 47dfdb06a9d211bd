/*
 * Animator listener that stops the bar's load animation when the animation starts. When the
 * animation ends, it makes the bar visible and clears the owner's flag g.
 */
package ui.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.search.SearchBar;

// Shows SearchBar.
public final class SearchBarRevealListener extends AnimatorListenerAdapter {

    public final com.google.android.material.search.b_2 owner;
    public final SearchBar searchBar;

    public SearchBarRevealListener(com.google.android.material.search.b_2 owner, SearchBar searchBar) {
        this.owner = owner;
        this.searchBar = searchBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // onAnimationEnd also fires after a cancel, so the bar ends up visible and g false either
        // way.
        searchBar.setVisibility(View.VISIBLE);
        owner.g = false;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        searchBar.stopOnLoadAnimation();
    }
}
