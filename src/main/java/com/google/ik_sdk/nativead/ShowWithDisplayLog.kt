package com.google.ik_sdk.nativead

internal object ShowWithDisplayLog : () -> String {
    /**
     * Fixed log text for the showWithDisplayAdView step. It takes no arguments.
     */
    override fun invoke(): String = "showWithDisplayAdView"
}

/** The line under the name the widget's load (LoadAdCoroutine) logs it as it shows through showWithDisplayAdView. */
internal typealias WelcomeClickListener = ShowWithDisplayLog
