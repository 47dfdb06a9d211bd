package app.compose.observe

import androidx.compose.runtime.Composition
import androidx.compose.runtime.RecomposeScope

/**
 * The interface that is used for implementing composition observing.
 */
interface CompositionObserver {
	/**
	 * The callback that is called when a composition begins.
	 *
	 * @param composition the instance of the composition instance
	 * @param invalidations the current invalidated scopes and reason which initiate
	 * the composition.
	 */
	fun onBeginComposition(
		composition: Composition,
		invalidations: Map<RecomposeScope, Set<Any>>
	)

	/**
	 * The callback that is called when a composition ends.
	 *
	 * @param composition the instance of the composition instance
	 */
	fun onEndComposition(composition: Composition)
}
