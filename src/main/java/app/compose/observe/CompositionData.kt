package app.compose.observe

import androidx.compose.runtime.tooling.CompositionGroup

/**
 * Groups of a composition; find returns null unless an implementation overrides it.
 */
interface CompositionData {
	/**
	 * Required; Whether this composition data is empty.
	 */
	val isEmpty: Boolean

	/**
	 * Required; The groups of this composition data.
	 */
	val compositionGroups: Iterable<CompositionGroup>

	/**
	 * Optional; Returns the group for the given data, null by default.
	 */
	fun find(data: Any): CompositionGroup? = null
}
