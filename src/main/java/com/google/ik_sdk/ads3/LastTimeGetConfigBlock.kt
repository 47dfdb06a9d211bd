package com.google.ik_sdk.ads3

/**
 * Hàm nullary trả về message log cố định.
 *
 * **type (lambda `() -> Any`)** — `invoke(): Any`.
 * **Parameterized:** không.
 * **Return:** `"LastTimeGetConfig block"`.
 */
object LastTimeGetConfigBlock : () -> Any {
    /**
     * Covariant override: returns String where the function type only promises Any.
     */
    override fun invoke(): String = "LastTimeGetConfig block"
}
