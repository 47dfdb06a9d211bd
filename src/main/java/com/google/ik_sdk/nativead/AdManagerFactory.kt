/*
 * Each call supplies a new AdManagerAdapter, typed only as Any?.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.ads6.AdManagerAdapter

internal object AdManagerFactory : Function0<Any?> {
    override fun invoke(): Any? = AdManagerAdapter()
}
