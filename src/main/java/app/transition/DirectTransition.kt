/*
 * Applies an image result with no animation: the result's drawable goes straight to the target's
 * onSuccess or onError, depending on the result type. DirectFactory backs Transition.Factory.NONE.
 * All DirectFactory instances compare equal and share one hash code taken from the class.
 */
package app.transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

class DirectTransition(
    private val target: TransitionTarget,
    private val request: ImageResult
) : Transition {

    override fun transition() {
        when (request) {
            is SuccessResult -> target.onSuccess(request.drawable)
            is ErrorResult -> target.onError(request.drawable)
        }
    }

    class DirectFactory : Transition.Factory {

        override fun create(target: TransitionTarget, request: ImageResult): Transition {
            return DirectTransition(target, request)
        }

        override fun equals(other: Any?) =
            other is DirectFactory

        override fun hashCode() =
            DirectFactory::class.java.hashCode()
    }
}
