/*
 * Constant lazy log text marking the start of removal step 3.
 */
package com.google.ik_sdk.loader

object RemoveStartLog: Function0<String> {
    override fun invoke(): String {
        return "3: start remove"
    }
}
