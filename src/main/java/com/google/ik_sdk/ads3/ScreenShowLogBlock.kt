package com.google.ik_sdk.ads3

/**
 * Message log khi bắt đầu show cho screen.
 *
 * **type (lambda `() -> String`)** — invoke trả `String` (message).
 * **Parameterized:** `key` nằm trong message.
 * **Return:** `"screen=<key> start show"`.
 */
class ScreenShowLogBlock(private val key: String) : () -> String {
    /**
     * Example: key "home" yields "screen=home start show".
     */
    override fun invoke(): String = "screen=$key start show"
}
