/*
 * Fixes the type tag and cache key for inline banners, so subclasses supply only the key suffix: a
 * suffix "x" gives the key "banner_inline_x".
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.banner.BannerAdBase
import com.dortalor.android.sdk.data.dto.AdNetwork

abstract class BannerInlineAd(adNetwork: AdNetwork) : BannerAdBase(adNetwork) {
    final override fun getType(): String {
        return "banner_inline"
    }

    final override fun getCacheKey(): String {
        return "banner_inline_${getKeySuffix()}"
    }
}
