/*
 * Declares a lifecycle owner that also exposes a SavedStateRegistry, restating lifecycle as an
 * override.
 */
package savedstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

public interface SavedStateOwner : LifecycleOwner {

  public override val lifecycle: Lifecycle

  public val savedStateRegistry: SavedStateRegistry
}
