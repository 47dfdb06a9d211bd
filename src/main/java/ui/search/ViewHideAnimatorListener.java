/*
 * Chains animations: when one ends, the view is removed from layout with GONE and the stored
 * AnimatorSet is started. The second animation therefore runs only after the first has ended or
 * been cancelled.
 */
package ui.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

public final class ViewHideAnimatorListener extends AnimatorListenerAdapter {

    public final View view;
    public final Animator animator;

    public ViewHideAnimatorListener(View view, AnimatorSet animator) {
        this.view = view;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
        animator.start();
    }

}
