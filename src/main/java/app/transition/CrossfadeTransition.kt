/*
 * Builds cross-fade transitions for image results using coil's CrossfadeDrawable. CrossfadeFactory
 * decides per result: only a SuccessResult that was not served from the memory cache gets a
 * CrossfadeTransition. Errors and memory-cache hits fall back to NONE, which sets the drawable
 * directly. transition() combines the target's current drawable and the result's drawable into one
 * CrossfadeDrawable, then passes it to onSuccess or onError according to the result type.
 */
package app.transition

import coil.decode.DataSource
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.drawable.CrossfadeDrawable
import app.transition.Transition.Factory.Companion.NONE

/**
 * A [Transition] that cross fades between the current drawable in a [target] and the new image.
 *
 * @param durationMillis The duration of the transition animation in milliseconds.
 */
class CrossfadeTransition @JvmOverloads constructor(
    private val target: TransitionTarget,
    private val request: ImageResult,
    val durationMillis: Int = 100,
    val preferExactIntrinsicSize: Boolean = false
) : Transition {

    init {
        // Zero or negative durations throw IllegalArgumentException here and in CrossfadeFactory.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // The fifth argument is false only for a success whose placeholder was cached. For
        // example, a SuccessResult with isPlaceholderCached true passes false, while any
        // ErrorResult passes true.
        val drawable = CrossfadeDrawable(
            target.drawable,
            request.drawable,
            request.request.scale,
            durationMillis,
            request !is SuccessResult || !request.isPlaceholderCached,
            preferExactIntrinsicSize
        )

        when (request) {
            is SuccessResult -> target.onSuccess(drawable)
            is ErrorResult -> target.onError(drawable)
        }
    }

    class CrossfadeFactory @JvmOverloads constructor(
        val durationMillis: Int = 100,
        val preferExactIntrinsicSize: Boolean = false
    ) : Transition.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, request: ImageResult): Transition {
            return when (request) {
                is SuccessResult -> {
                    if (request.dataSource == DataSource.MEMORY_CACHE) {
                        // If the result was loaded from the memory cache, don't transition.
                        NONE.create(target, request)
                    } else {
                        CrossfadeTransition(target, request, durationMillis, preferExactIntrinsicSize)
                    }
                }
                else -> NONE.create(target, request)
            }
        }

        /**
         * equals and hashCode compare the same two fields, so equal factories hash alike. For
         * example, durationMillis 100 with false gives 31 * 100 + 1237 = 4337.
         */
        override fun equals(other: Any?) = other is CrossfadeFactory &&
            durationMillis == other.durationMillis &&
            preferExactIntrinsicSize == other.preferExactIntrinsicSize

        override fun hashCode(): Int {
            var result = durationMillis
            result = 31 * result + preferExactIntrinsicSize.hashCode()
            return result
        }
    }
}
