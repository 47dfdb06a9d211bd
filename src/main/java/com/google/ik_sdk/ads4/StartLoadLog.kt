/*
 * Supplies the fixed log message "start load" when it is invoked.
 */
package com.google.ik_sdk.ads4

class StartLoadLog : Function0<Any> {
    override fun invoke(): Any {
        return "start load"
    }
}
