package com.google.ik_sdk.loader

/**
 * Supplies a fixed log text as a no-argument function object.
 */
object NoScreenIdMessage:  () -> String {

    override operator fun invoke(): String {
        return "fail NO_SCREEN_ID_AD"
    }
}
