package com.google.ik_sdk.ads3

/**
 * Hàm nullary trả về message log cố định `"on done"`.
 *
 * **type (lambda `() -> Any`)** — không tham số; `invoke() = "on done"`.
 * **Parameterized:** không.
 * **Return:** luôn `String` `"on done"`.
 */
object OnDoneLogBlock : () -> Any {
    /**
     * Singleton; invoke always returns the same "on done" String.
     */
    override fun invoke(): String = "on done"
}
