package com.google.ik_sdk.ads

/** Log text for the claim ad's reward screen being shown. */
internal object WelcomeClickListener : () -> String {
    override fun invoke(): String = "onRewardScreenShown"
}
