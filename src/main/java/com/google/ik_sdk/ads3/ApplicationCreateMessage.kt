package com.google.ik_sdk.ads3

import android.os.Build

/** The SDK's start log line: the application's onCreate with the time it runs. */
internal class ApplicationCreateMessage : () -> Any? {
    private val time = System.currentTimeMillis()

    override fun invoke(): Any = "application onCreate at $time"
}

/** The start log line on the device: its Android release and model. */
internal object ApplicationCreateDetailMessage : () -> Any? {
    override fun invoke(): Any = "android ${Build.VERSION.RELEASE} (sdk ${Build.VERSION.SDK_INT}), ${Build.MANUFACTURER} ${Build.MODEL}"
}
