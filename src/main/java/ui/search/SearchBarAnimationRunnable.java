/*
 * Runnable that builds one of two animator sets from its owner, attaches a matching listener and
 * starts the set. The mode chosen at construction selects which set and which listener are used.
 */
package ui.search;

import android.animation.AnimatorSet;
import android.view.View;

public final class SearchBarAnimationRunnable implements Runnable {
    public final int mode;

    public final com.google.android.material.search.g_2 owner;

    public SearchBarAnimationRunnable(com.google.android.material.search.g_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            default: {
                View searchPrefix = owner.c;
                // Shifts the view down by its own height before the set is built, for example by
                // 56 for a 56-pixel view. A view that has not been laid out has height 0 and stays
                // in place.
                searchPrefix.setTranslationY(searchPrefix.getHeight());


                AnimatorSet animatorSet = owner.h(true);
                // The listener is attached before start(), so it receives the set's start callback
                // as well as its end callback.
                animatorSet.addListener(new com.google.android.material.search.e_2(owner));
                animatorSet.start();
            }
            break;
            case 0: {
                AnimatorSet animatorSet = owner.d(true);
                animatorSet.addListener(new com.google.android.material.search.c_2(owner));
                animatorSet.start();
            }
        }
    }
}
