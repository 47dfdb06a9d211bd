package com.google.ik_sdk.core

/**
 * Keeps only entries whose value is non-null; keys are never inspected.
 */
object NonNullEntryFilter : (Map.Entry<*, *>) -> Boolean {
    override fun invoke(entry: Map.Entry<*, *>): Boolean = entry.value != null

    /** The filter under the name of the other-ad check (ads3.anotherAdShowingChecker). */
    val instance: NonNullEntryFilter get() = this
}
