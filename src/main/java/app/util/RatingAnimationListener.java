/*
 * An animation callback used by RatingStars.startSelect. When a star's pulse ends, it marks that
 * star selected and asks the owner to continue its sequential animation; the other callbacks do
 * nothing.
 */
package app.util;

import android.animation.Animator;

public final class RatingAnimationListener  implements Animator.AnimatorListener {
    public final RatingStars owner;
    public final int index;

    public RatingAnimationListener(RatingStars owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    public void onAnimationStart(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        RatingStars r = this.owner;
        try {
            r.imageViews.get(this.index).setSelected(true);
            // This returns at once unless the owner's animating flag is set. Exceptions, for
            // example from a stale index, are only printed.
            r.initiateRatingAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }
}
