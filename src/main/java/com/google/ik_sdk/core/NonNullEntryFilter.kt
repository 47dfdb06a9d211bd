package com.google.ik_sdk.core

/**
 * Keeps only entries whose value is non-null; keys are never inspected.
 */
object NonNullEntryFilter : (Map.Entry<*, *>) -> Boolean {
    override fun invoke(entry: Map.Entry<*, *>): Boolean = entry.value != null
}
