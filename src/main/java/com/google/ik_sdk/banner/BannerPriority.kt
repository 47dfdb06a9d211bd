package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto

/**
 * The rank of a banner size among units of equal show priority (FlattenAdUnits), lower first: no
 * size, "normal" and "adaptive" are served by every network (0); the other sizes ("manual",
 * "view_width", ...) only by AdMob and Ad Manager (1), as AdapterLoadTask and BannerInlineShowAction
 * filter the units by the widget's size.
 */
internal fun getBannerPriority(size: IKAdSizeDto?): Int =
    if (size == null || size.adType == "normal" || size.adType == "adaptive") 0 else 1
