package com.google.ik_sdk.banner

/**
 * Ghi log khi banner collapse hiển thị thành công.
 */
object ShowAdsCollapseLog : () -> String {
    /**
     * Constant message logged on a successful collapse-banner show.
     */
    override fun invoke() : String {
        return "showAdsCollapse_ onAdShowed"
    }
}
