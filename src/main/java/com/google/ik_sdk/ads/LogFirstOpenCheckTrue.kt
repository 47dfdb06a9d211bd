/*
 * A function object whose text marks a first-open check that passed.
 */
package com.google.ik_sdk.ads

object LogFirstOpenCheckTrue: () -> Any {
    override fun invoke() = "FirstOpenApp run check1 true"
}
