package imageloading

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * A [ViewTarget] which treats the [view] as an [ImageView] and automatically
 * sets images/drawables on it.
 */
public class ImageViewTarget(
  override val view: ImageView
) : AnimatedTarget<ImageView>() {

  /**
   * Reads and writes go straight to the ImageView, with no separate stored copy.
   */
  override var drawable: Drawable?
    get() = view.drawable
    set(value) {
      view.setImageDrawable(value)
    }

  /**
   * Two targets are equal when they wrap the same ImageView, which matches hashCode below.
   */
  override fun equals(other: Any?) = other is ImageViewTarget && view == other.view

  override fun hashCode() = view.hashCode()
}
