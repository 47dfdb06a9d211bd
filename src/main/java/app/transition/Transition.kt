package app.transition

import coil.request.ImageResult

/**
 * A transition that animates between the drawable in a [TransitionTarget] and the new drawable.
 */
interface Transition {

    /**
     * Delivers the result to the target, with or without animation depending on the
     * implementation.
     */
    fun transition()

    /** Creates concrete instances of [Transition]. */
    interface Factory {

        fun create(target: TransitionTarget, request: ImageResult): Transition

        // NONE is one shared DirectFactory. @JvmField exposes it to Java as a static field.
        companion object {
            /**
             * A [Factory] that immediately sets the new drawable onto the target
             * without any animations.
             */
            @JvmField
            val NONE: Factory = DirectTransition.DirectFactory()
        }
    }
}
