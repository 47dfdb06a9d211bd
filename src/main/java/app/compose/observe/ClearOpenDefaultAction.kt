package app.compose.observe

/** compose-runtime's composition group, under the name that CompositionData types its groups by. */
typealias ClearOpenDefaultAction = androidx.compose.runtime.tooling.CompositionGroup
