package com.google.ik_sdk.billing

/** Лог о старте iap check */
internal object LogCheckIapStart : () -> String {
    /**
     * The message is fixed, so a single object serves every log call.
     */
    override fun invoke(): String = "checkIAPSuspend start run"
}
