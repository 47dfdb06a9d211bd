/*
 * Supplies a new Handler bound to the main looper on each invocation.
 */
package com.google.ik_sdk.loader

import android.os.Handler
import android.os.Looper

object MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
