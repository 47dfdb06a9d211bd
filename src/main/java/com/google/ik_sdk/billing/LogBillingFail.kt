package com.google.ik_sdk.billing

/** Лог для билинга — неудача */
internal object LogBillingFail : () -> String {
    /**
     * A fixed message shared by every billing failure log call.
     */
    override fun invoke(): String = "onBillingFail"
}
