package com.google.ik_sdk.banner

/**
 * Helper trả về tên dùng trong log.
 */
object LoadAndShowAdName : () -> String {
    /**
     * Always returns the same constant name used in log lines.
     */
    override fun invoke() : String {
        return "loadAndShowAd"
    }
}
