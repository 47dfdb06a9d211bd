/*
 * A shared factory that builds a new main-looper Handler on every call and never caches one.
 */
package com.google.ik_sdk.ads2

import android.os.Handler
import android.os.Looper

internal class MainHandlerProvider : () -> Handler {

    companion object {
        val instance = MainHandlerProvider()
    }

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
    
}
