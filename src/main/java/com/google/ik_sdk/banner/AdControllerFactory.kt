/*
 * Supplies a new InlineBannerAdSize each time this no-argument factory is invoked.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.ads6.InlineBannerAdSize

internal object AdControllerFactory : () -> InlineBannerAdSize {
    override fun invoke() = InlineBannerAdSize()
}
