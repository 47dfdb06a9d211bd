package app.transition

import android.graphics.drawable.Drawable
import android.view.View
import imageloading.Target

/**
 * A [Target] that can be used to apply [Transition]s.
 */
interface TransitionTarget : Target {

    /** The [android.view.View] that is presenting the result. */
    val view: View

    /** Returns the currently displayed [android.graphics.drawable.Drawable] in the view. */
    val drawable: Drawable?
}
