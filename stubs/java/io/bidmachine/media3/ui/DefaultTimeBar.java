// Stand-in for the time bar of the media3 copy shaded into the BidMachine SDK (not served): its scrubber
// scale follows the animator.
package io.bidmachine.media3.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

public class DefaultTimeBar extends View {
    public float scrubberScale = 1f;

    public DefaultTimeBar(Context context) {
        super(context);
    }

    public static void b(DefaultTimeBar timeBar, ValueAnimator animation) {
        timeBar.scrubberScale = (float) animation.getAnimatedValue();
        timeBar.invalidate();
    }
}
