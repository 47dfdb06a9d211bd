package com.google.ik_sdk.ads3

/**
 * Message log khi quảng cáo của màn sẵn sàng.
 *
 * **type (lambda `() -> String`)** — `invoke(): String`.
 * **Parameterized:** `key` được bake vào nội dung message lúc tạo object.
 * **Return:** chuỗi `"screen=<key> onAdReady"`.
 */
class ScreenReadyLogBlock(private val key: String) : () -> String {
    /**
     * key is fixed at construction, so one instance always logs the same screen.
     */
    override fun invoke(): String = "screen=$key onAdReady"
}
