package com.google.ik_sdk.applovin

/**
 * Log message for init failure.
 */
internal class ApplovinInitFailLog(private val cause: Throwable) : () -> String {
    /**
     * If the cause has no message, this gives "Applovin init fail:null".
     */
    override fun invoke(): String = "Applovin init fail:" + cause.message
}
