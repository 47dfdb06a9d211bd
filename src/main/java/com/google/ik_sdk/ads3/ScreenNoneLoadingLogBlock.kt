package com.google.ik_sdk.ads3

/**
 * Message log khi bắt đầu nhánh noneLoading cho screen.
 *
 * **type (lambda `() -> String`)** — `invoke(): String`.
 * **Parameterized:** `key` vào template.
 * **Return:** `"screen=<key> noneLoading start"`.
 */
class ScreenNoneLoadingLogBlock(private val key: String) : () -> String {
    /**
     * The message is rebuilt on each invoke from the key fixed at construction.
     */
    override fun invoke(): String = "screen=$key noneLoading start"
}
