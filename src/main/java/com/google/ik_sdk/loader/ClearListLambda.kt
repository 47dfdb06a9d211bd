/*
 * A reusable function object that removes every element from the mutable list passed to it.
 */
package com.google.ik_sdk.loader

internal object ClearListLambda : (MutableList<*>) -> Unit {

    override fun invoke(items: MutableList<*>) {
        items.clear()
    }
}
