/*
 * Factory that returns a new InlineBannerSizeProvider on every invocation, typed as Any.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.ads5.InlineBannerSizeProvider

internal object CreateBannerStateLambda : () -> Any {
    override fun invoke(): Any {
        return InlineBannerSizeProvider()
    }
}
