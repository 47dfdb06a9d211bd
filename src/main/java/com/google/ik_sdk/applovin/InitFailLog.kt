/*
 * Builds, on demand, the log text for a failed Applovin initialization, including the error's
 * message.
 */
package com.google.ik_sdk.applovin

class InitFailLog(val error: Throwable) : () -> String {

    override fun invoke(): String = "Applovin init fail:${error.message}"

}
