/*
 * Supplies the fixed text "fail USER_PREMIUM", which is built only when invoked.
 */
package com.google.ik_sdk.loader

internal object PremiumFailLambda : () -> Any {

    override fun invoke() = "fail USER_PREMIUM"
}
