package com.google.ik_sdk.nativead

private object ShowWithDisplayLog : () -> String {
    /**
     * Fixed log text for the showWithDisplayAdView step. It takes no arguments.
     */
    override fun invoke(): String = "showWithDisplayAdView"
}
