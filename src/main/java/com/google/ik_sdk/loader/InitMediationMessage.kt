/*
 * Supplies the fixed log text for the mediation init step.
 */
package com.google.ik_sdk.loader

object InitMediationMessage:  () -> String {

    override operator fun invoke(): String {
        return "initMediation"
    }
}
