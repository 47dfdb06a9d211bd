/*
 * Supplies the fixed log message onComplete, built only when invoked.
 */
package com.google.ik_sdk.ads3

public object OnCompleteMessage : () -> String {
    override fun invoke(): String = "onComplete"
}
