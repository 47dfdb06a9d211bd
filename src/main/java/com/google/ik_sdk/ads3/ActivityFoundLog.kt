package com.google.ik_sdk.ads3

import kotlin.jvm.internal.Ref

/**
 * Reads the shared flag on each call, not at construction.
 */
internal class ActivityFoundLog(private val activityFoundRef: Ref.BooleanRef) : () -> String {
	override fun invoke(): String = "activityFound=${activityFoundRef.element}"

	/** The log of a flag already settled (ads3.anotherAdShowingChecker). */
	constructor(activityFound: Boolean) : this(Ref.BooleanRef().apply { element = activityFound })
}
