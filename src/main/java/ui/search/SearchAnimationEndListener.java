/*
 * Animator listener that sets the owner's field i to null when an animation ends, which Android
 * also signals after a cancel.
 */
package ui.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SearchAnimationEndListener extends AnimatorListenerAdapter {
    public final com.google.android.material.search.b_2 owner;

    public SearchAnimationEndListener(com.google.android.material.search.b_2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.i = null;
    }
}
