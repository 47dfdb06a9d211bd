/*
 * Thin static wrappers over Android window-inset APIs: switching whether the decor view fits
 * system windows, and building inset animations and their bounds.
 */
package app.ad.dispatch;

import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class WindowCompat {
  public static void enableDecorFitting(Window window) {
    window.setDecorFitsSystemWindows(true);
  }

  public static void disableDecorFitting(Window window) {
    // false lets the app draw behind the system bars, leaving inset handling to its own views.
    window.setDecorFitsSystemWindows(false);
  }

  public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
    return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
  }

  public static WindowInsetsAnimation createInsetsAnimation(
      int typeMask, Interpolator interpolator, long durationMillis) {
    return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
  }

  public static void queryIgnoringVisibility(WindowInsets windowInsets, int typeMask) {
    // Passing the IME type here throws IllegalArgumentException.
    windowInsets.getInsetsIgnoringVisibility(typeMask);
  }

  public static void doNothing() {}
}
