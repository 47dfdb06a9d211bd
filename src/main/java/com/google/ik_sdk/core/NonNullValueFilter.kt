/*
 * A shared predicate that accepts a map entry only when its value is non-null.
 */
package com.google.ik_sdk.core

internal class NonNullValueFilter : Function1<MutableMap.MutableEntry<*, *>, Boolean> {
    companion object {
        val instance = NonNullValueFilter()
    }
    override fun invoke(entry: MutableMap.MutableEntry<*, *>): Boolean {
        return entry.value != null
    }
}
