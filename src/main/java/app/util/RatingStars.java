/*
 * Drives a row of star ImageViews. startAnimation pulses the stars one after another from index 0,
 * selecting each one as its pulse ends. startSelect animates and selects the stars up to a chosen
 * index and clears the rest. The animating flag, currentIndex and the animator field carry the
 * sequence from one callback to the next, and deselectAllRatings stops it and clears every
 * selection. init must supply the list before any other call.
 */
package app.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public final class RatingStars {
    public List<ImageView> imageViews;
    public ObjectAnimator animator;
    /**
     * Set by deselectAllRatings so that repeat calls do nothing until startAnimation clears it
     * again.
     */
    public boolean cancelled = false;
    public boolean animating = false;
    /**
     * The next star in the sequential animation; the chain stops when this reaches 5.
     */
    public int currentIndex = 0;
    public int totalRatingStartSelect = 4;

    public void deselectAllRatings() {
        if (!this.cancelled && this.imageViews != null && this.imageViews.size() > 0) {
            // animating is cleared before cancel because cancel also delivers onAnimationEnd. That
            // callback then selects a star and advances currentIndex, but the chain stops there,
            // and the reset and loop below undo both changes.
            this.animating = false;
            if (this.animator != null) {
                this.animator.cancel();
            }
            this.currentIndex = 0;
            this.cancelled = true;
            for (ImageView star : this.imageViews) {
                star.setSelected(false);
            }
        }
    }

    public void init(List<ImageView> stars) {
        this.imageViews = stars;
    }

    public void initiateRatingAnimation() {
        if (this.animating) {
            // Five steps at most: with currentIndex 4 the fifth star pulses, and at 5 animating is
            // cleared. The list needs at least five stars, or get throws.
            if (this.currentIndex < 5) {
                this.totalRatingStartSelect = 4;
                this.animating = true;
                // A single value animates from the view's current scale to 1. With one reversed
                // repeat of 150 ms, each pulse takes 300 ms in total.
                PropertyValuesHolder scaleUpX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f);
                PropertyValuesHolder scaleUpY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f);
                this.animator = ObjectAnimator.ofPropertyValuesHolder(this.imageViews.get(this.currentIndex), scaleUpX, scaleUpY);
                this.animator.setRepeatCount(1);
                this.animator.setDuration(150);
                // The one repeat plays backwards.
                this.animator.setRepeatMode(ValueAnimator.REVERSE);
                this.animator.addListener(new Animator.AnimatorListener() {
                    public void onAnimationStart(Animator animator) {
                    }

                    public void onAnimationEnd(Animator animator) {
                        try {
                            // Selects the star that just pulsed, advances, and recurses; each step
                            // replaces the animator field with a new animator.
                            RatingStars.this.imageViews.get(RatingStars.this.currentIndex).setSelected(true);
                            RatingStars.this.currentIndex++;
                            RatingStars.this.initiateRatingAnimation();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    public void onAnimationCancel(Animator animator) {
                    }

                    public void onAnimationRepeat(Animator animator) {
                    }
                });
                this.animator.start();
                return;
            }
            this.animating = false;
        }
    }

    public void startAnimation() {
        this.cancelled = false;
        this.animating = true;
        this.currentIndex = 0;
        initiateRatingAnimation();
    }

    public void startSelect(int selectedIndex) {
        this.totalRatingStartSelect = selectedIndex;
        for (int i = 0; i < this.imageViews.size(); i++) {
            // Stars 0 through selectedIndex inclusive are filled. For example, selectedIndex 2
            // fills the first three stars, and the rest are cleared immediately.
            if (i <= selectedIndex) {
                ImageView imageView = this.imageViews.get(i);
                // Stars that are already selected are left alone. Each unselected star pulses to
                // 1.2x and is selected by RatingAnimationListener when its pulse ends. These
                // pulses all start together rather than one after another.
                if (!imageView.isSelected()) {
                    PropertyValuesHolder scaleUpX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.2f);
                    PropertyValuesHolder scaleUpY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.2f);
                    ObjectAnimator tempAnimator = ObjectAnimator.ofPropertyValuesHolder(this.imageViews.get(i), scaleUpX, scaleUpY);
                    tempAnimator.setRepeatCount(1);
                    tempAnimator.setDuration(150);
                    tempAnimator.setRepeatMode(ValueAnimator.REVERSE);
                    tempAnimator.addListener(new RatingAnimationListener(this, i));
                    tempAnimator.start();
                }
            } else {
                this.imageViews.get(i).setSelected(false);
            }
        }
    }
}
