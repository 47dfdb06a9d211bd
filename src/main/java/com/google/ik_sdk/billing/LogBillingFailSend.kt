package com.google.ik_sdk.billing

/** Лог для fail-а запроса */
internal object LogBillingFailSend : () -> String {
    /**
     * Fixed text that differs from LogBillingFail only by the trailing word "send".
     */
    override fun invoke(): String = "onBillingFail send"
}
