package com.google.ik_sdk.ads3

/**
 * Message log hằng "start".
 *
 * **type (lambda `() -> Any`)** — object implement `invoke(): Any` → trả về string "start".
 * **Parameterized:** không.
 * **Return:** `"start"`.
 */
object StartLogBlock : () -> Any {
    /**
     * Object singleton; the String return narrows the Any declared by the function type.
     */
    override fun invoke(): String = "start"
}
