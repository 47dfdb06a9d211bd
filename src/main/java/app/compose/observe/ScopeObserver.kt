package app.compose.observe

import androidx.compose.runtime.RecomposeScope

/**
 * The interface that is used for implementing scope composition observing.
 */
interface ScopeObserver {
	/**
	 * The callback that is called when a scope composition begins.
	 *
	 * @param scope the instance of the [RecomposeScope] instance
	 */
	fun onBeginScopeComposition(scope: RecomposeScope)

	/**
	 * The callback that is called when a scope composition ends.
	 *
	 * @param scope the instance of the [RecomposeScope] instance
	 */
	fun onEndScopeComposition(scope: RecomposeScope)

	/**
	 * The callback that is called when a scope is disposed.
	 *
	 * @param scope the instance of the [RecomposeScope] instance
	 */
	fun onScopeDisposed(scope: RecomposeScope)
}
