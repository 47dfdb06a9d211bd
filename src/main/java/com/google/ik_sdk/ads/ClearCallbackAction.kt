/*
 * Runs the callback held in the shared reference, then nulls it so repeat calls do nothing.
 */
package com.google.ik_sdk.ads

import kotlin.jvm.internal.Ref

internal class ClearCallbackAction(
    private val callbackRef: Ref.ObjectRef<(() -> Any)?>,
) : () -> Unit {
    override fun invoke() {
        callbackRef.element?.invoke()
        callbackRef.element = null
    }
}
