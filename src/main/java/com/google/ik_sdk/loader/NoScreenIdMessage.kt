package com.google.ik_sdk.loader

/**
 * Supplies a fixed log text as a no-argument function object.
 */
object NoScreenIdMessage:  () -> String {

    override operator fun invoke(): String {
        return "fail NO_SCREEN_ID_AD"
    }
}

/** The text under the name of the load's no-adapter refusal (LoadAdSuspendLambda, which fails with NO_SCREEN_ID_AD). */
typealias NoAdaptersMessage = NoScreenIdMessage
