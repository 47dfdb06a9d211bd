/*
 * Animator listener that sets the field i of a hide-on-scroll behavior back to null when its
 * animation finishes.
 */
package ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class BottomBarAnimationEndListener extends AnimatorListenerAdapter {

    public final HideBottomViewOnScrollBehavior behavior;

    public BottomBarAnimationEndListener(HideBottomViewOnScrollBehavior behavior) {
        this.behavior = behavior;
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so the field is reset whether the
     * animation completes or is cancelled.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        behavior.i = null;
    }
}
