/*
 * Supplies a new AdCore on each call, typed as Any.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.widget.AdCore

/** Factory tạo [AdCore]. */
object CoreFactory: () -> Any {
    override fun invoke(): Any {
        return AdCore()
    }
}
