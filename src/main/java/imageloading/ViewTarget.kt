/*
 * Ties Target to a view and makes its three callbacks abstract again, so every implementer must
 * override them.
 */
package imageloading

import android.graphics.drawable.Drawable
import android.view.View

public interface ViewTarget<T : View> : Target {

  public val view: T


  override fun onStart(placeholder: Drawable?)


  override fun onError(error: Drawable?)


  override fun onSuccess(result: Drawable)
}
