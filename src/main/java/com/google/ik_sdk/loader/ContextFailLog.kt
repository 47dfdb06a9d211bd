package com.google.ik_sdk.loader

/**
 * Fixed log text, supplied as a lazy message without a per-call allocation.
 */
object ContextFailLog: Function0<String> {
    override fun invoke(): String {
        return "fail CONTEXT_NOT_VALID"
    }
}

/** The text under the name of the load's missing-context refusal (LoadAdSuspendLambda). */
typealias InvalidContextMessage = ContextFailLog
