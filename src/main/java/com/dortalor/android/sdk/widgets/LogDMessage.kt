package com.dortalor.android.sdk.widgets

/**
 * showLogD - message prefixed with its tag
 */
internal class LogDMessage(
    private val message: String,
    private val lazyMessage: () -> String
) : () -> String {


    override fun invoke(): String {
        // lazyMessage is evaluated only here, e.g. "showShimmer" and "x" give "showShimmer:x".
        return "$message:" + lazyMessage()
    }

}
