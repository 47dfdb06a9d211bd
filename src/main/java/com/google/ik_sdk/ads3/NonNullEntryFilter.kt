/*
 * Predicate that keeps only map entries whose Int value is not null.
 */
package com.google.ik_sdk.ads3

object NonNullEntryFilter : (MutableMap.MutableEntry<String, Int?>) -> Boolean {
    override fun invoke(it: MutableMap.MutableEntry<String, Int?>): Boolean {
        return it.value != null
    }
}
