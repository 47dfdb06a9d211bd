package com.google.ik_sdk.applovin

/** Message when Applovin is not available. */
internal object ApplovinUnavailableMessage : () -> Any {
    /**
     * Always yields the same fixed text, typed Any to fit () -> Any.
     */
    override fun invoke(): Any = "Applovin not available"
}
