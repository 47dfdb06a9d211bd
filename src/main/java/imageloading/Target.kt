/*
 * Receives placeholder, error and success drawables; every callback defaults to doing nothing.
 */
package imageloading

import android.graphics.drawable.Drawable

public interface Target {
  public fun onStart(placeholder: Drawable?) {}
  public fun onError(error: Drawable?) {}
  public fun onSuccess(result: Drawable) {}
}
