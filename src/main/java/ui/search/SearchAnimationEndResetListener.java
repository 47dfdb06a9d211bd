/*
 * Sets the owner's field i to null in onAnimationEnd. Because Android calls that method after a
 * cancel as well, the reset happens on either outcome.
 */
package ui.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SearchAnimationEndResetListener extends AnimatorListenerAdapter {

    public final com.google.android.material.search.b_2 owner;

    public SearchAnimationEndResetListener(com.google.android.material.search.b_2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.i = null;
    }
}
