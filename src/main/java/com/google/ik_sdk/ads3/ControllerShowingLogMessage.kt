/*
 * Defers building a debug line that reports whether the controller says an ad is showing.
 */
package com.google.ik_sdk.ads3

internal class ControllerShowingLogMessage(
    private val controllerShowing: Boolean
) : () -> String {

    override fun invoke(): String = "controllerAdShowing=$controllerShowing"
}
