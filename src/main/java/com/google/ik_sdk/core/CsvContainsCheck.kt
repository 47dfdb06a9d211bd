/*
 * Reports whether the target is exactly one of the comma-separated entries, skipping empty ones; a
 * blank list or any thrown error gives false.
 */
package com.google.ik_sdk.core

import kotlinx.coroutines.CoroutineScope

class CsvContainsCheck(private val target: String) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val csv = ""
        return csv
            .also { if (it.isBlank()) return false }
            .runCatching {
                // Only the whole string is trimmed, so an entry written " b" does not equal "b".
                trim()
                    .splitToSequence(",")
                    .filter(NonEmptyFilter)
                    .toList()
                    .contains(target)
            }
            .getOrDefault(false)
    }
}
