package com.google.ik_sdk.billing

/** Лог для billing — успех */
internal object LogBillingSuccess : () -> String {
    /**
     * The leading space is part of the message text.
     */
    override fun invoke(): String = " onBillingSuccess"
}
