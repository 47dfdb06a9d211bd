/*
 * Constant log supplier; its text is produced only when invoked.
 */
package com.google.ik_sdk.billing

internal object LogIsInitializingBreak : () -> String {
    override fun invoke(): String = "IsInitializing break"
}
