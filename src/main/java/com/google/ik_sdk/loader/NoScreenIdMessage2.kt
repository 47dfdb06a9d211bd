/*
 * Supplies a second fixed log text for the NO_SCREEN_ID_AD failure.
 */
package com.google.ik_sdk.loader

object NoScreenIdMessage2:  () -> String {

    override operator fun invoke(): String {
        return "fail NO_SCREEN_ID_AD 2"
    }
}
