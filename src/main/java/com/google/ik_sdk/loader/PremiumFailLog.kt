package com.google.ik_sdk.loader

/**
 * Fixed log text, supplied as a lazy message without a per-call allocation.
 */
object PremiumFailLog: Function0<String> {
    override fun invoke(): String {
        return "fail USER_PREMIUM"
    }
}

/** The text under the name of the load's premium refusal (LoadAdSuspendLambda). */
typealias UserPremiumMessage = PremiumFailLog
