/*
 * Supplies a new CoreAdLogger on each call, typed as Any.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.ads5.CoreAdLogger

/** Factory tạo [CoreAdLogger]. */
object TaskFactory : () -> Any {
    override fun invoke(): Any {
        return CoreAdLogger()
    }
}
