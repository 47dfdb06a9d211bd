package com.google.ik_sdk.ads3

import kotlin.jvm.internal.Ref

/**
 * Reads the shared flag on each call, not at construction.
 */
internal class ActivityFoundLog(private val activityFoundRef: Ref.BooleanRef) : () -> String {
	override fun invoke(): String = "activityFound=${activityFoundRef.element}"
}
