package com.google.ik_sdk.banner

/**
 * Constant log message supplier recording a shown network ad, used by InlineBannerListener.
 */
internal object OnAdShowedLogger : () -> Any {
    override fun invoke(): Any {
        return "showAdNetwork_ onAdShowed"
    }
}
