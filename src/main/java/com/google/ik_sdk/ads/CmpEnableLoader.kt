/*
 * Writes NativeAdController's ad availability, queried with false, into the caller's shared
 * boolean reference.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.nativead.NativeAdController
import kotlin.jvm.internal.Ref

internal class CmpEnableLoader(
    private val resultRef: Ref.BooleanRef,
) {
    suspend fun invoke() {
        resultRef.element = NativeAdController.isAdAvailable(false)
    }
}
