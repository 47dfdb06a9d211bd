/*
 * Per-frame animator callback that interpolates a corner radius between two fixed values. On each
 * frame it passes that radius, with the same clip rectangle, to the owner's c.
 */
package ui.search;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import animation.AnimationMath;

public final class ClipBoundsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final float endRadius;
    public final Rect clipBounds;
    public final float startRadius;

    public final com.google.android.material.search.g_2 owner;

    public ClipBoundsUpdateListener(com.google.android.material.search.g_2 owner, float startRadius, float endRadius, Rect clipBounds) {
        this.owner = owner;
        this.startRadius = startRadius;
        this.endRadius = endRadius;
        this.clipBounds = clipBounds;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // getClass() dereferences owner, so a null owner fails here with NullPointerException
        // before any work is done.
        owner.getClass();
        // The animated fraction, already shaped by the animator's interpolator, is what moves the
        // radius from startRadius toward endRadius through AnimationMath.lerp.
        float fraction = animation.getAnimatedFraction();
        float radius = AnimationMath.lerp(startRadius, endRadius, fraction);
        owner.c.updateClipBoundsAndCornerRadius(clipBounds, radius);
    }
}
