/*
 * Keeps an animated drawable's playback in step with its host's lifecycle. Each image callback
 * replaces the current drawable through updateDrawable, and the lifecycle callbacks flip the
 * started flag. Both paths end in updateAnimation, which starts or stops the drawable only if it
 * is Animatable.
 */
package imageloading

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.transition.TransitionTarget

/**
 * A [Target] which can observe the host [View]'s lifecycle and automatically
 * start/stop [Animatable] drawables.
 */
public abstract class AnimatedTarget<T : View> : ViewTarget<T>, TransitionTarget, DefaultLifecycleObserver {

  /**
   * Changed only by the lifecycle callbacks, so it stays false until onStart(owner) arrives, and
   * drawables set before then are kept stopped.
   */
  private var started = false


  override fun onStart(placeholder: Drawable?) {
    updateDrawable(placeholder)
  }


  override fun onError(error: Drawable?) {
    updateDrawable(error)
  }


  override fun onSuccess(result: Drawable) {
    updateDrawable(result)
  }


  abstract override val view: T

  abstract override var drawable: Drawable?


  override fun onStart(owner: LifecycleOwner) {
    started = true
    updateAnimation()
  }


  override fun onStop(owner: LifecycleOwner) {
    started = false
    updateAnimation()
  }

  protected fun updateDrawable(newDrawable: Drawable?) {
    // Stops the outgoing animation before it is replaced, so it does not keep running while no
    // longer shown.
    drawable?.let {
      (it as? Animatable)?.stop()
    }
    drawable = newDrawable
    updateAnimation()
  }

  private fun updateAnimation() {
    val drawable = this.drawable
    if (drawable !is Animatable) return
    // Runs on every swap as well as on lifecycle changes, so a new drawable picks up the current
    // started state.
    if (started) drawable.start() else drawable.stop()
  }
}
