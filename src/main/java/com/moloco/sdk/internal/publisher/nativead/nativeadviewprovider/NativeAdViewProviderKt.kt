package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeSmallData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.AdLoadCallbackWrapper
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.BannerController

/**
 * Only the flag decides the result. Null, rather than a no-op lambda, marks that there is no
 * privacy action.
 */
internal fun privacyClickOrNull(hasPrivacy: Boolean, onPrivacyClick: () -> Unit): (() -> Unit)? =
    if (hasPrivacy) onPrivacyClick else null

/**
 * Creates a title item with click callback from the text asset at index 4
 *
 * @param onAssetIdClick callback for item click events
 * @return Title2 with resolved text and click action, or null if the asset is absent
 */
internal fun AdLoadCallbackWrapper.createAdvertiserItem(
    onAssetIdClick: (Int?) -> Unit
): NativeSmallData.Title2? =
    textAssets[4]?.let { item ->
        NativeSmallData.Title2(
            text = item.value,
            onClick = item.createOverlayClickCallback(onAssetIdClick)
        )
    }

/**
 * Creates an icon item with click callback from the image asset at index 0
 *
 * @param onAssetIdClick callback for item click events
 * @return Icon with resolved image and click action, or null if the asset is absent
 */
internal fun AdLoadCallbackWrapper.createMediaItem(
    onAssetIdClick: (Int?) -> Unit
): NativeSmallData.Icon? = imageAssets[0]?.let { item ->
    NativeSmallData.Icon(
        item.value,
        item.createOverlayClickCallback(onAssetIdClick)
    )
}

/**
 * Reads the value asset at index 7 as a rating out of 5. A value that does not parse as a float,
 * such as "4.5★", becomes 0f, and the rating item is still created. Null comes only from a missing
 * asset.
 */
internal fun AdLoadCallbackWrapper.createRatingItem(
    onAssetIdClick: (Int?) -> Unit
): NativeSmallData.Rating? =
    valueAssets[7]?.let { item ->
        NativeSmallData.Rating(
            item.value.toFloatOrNull() ?: 0f,
            5,
            item.createOverlayClickCallback(onAssetIdClick)
        )
    }

/**
 * Creates a body text item with click callback from the value asset at index 5
 *
 * @param onAssetIdClick callback for item click events
 * @return Title2 with resolved text and click action, or null if the asset is absent
 */
internal fun AdLoadCallbackWrapper.createBodyItem(
    onAssetIdClick: (Int?) -> Unit
): NativeSmallData.Title2? =
    valueAssets[5]?.let { item ->
        NativeSmallData.Title2(
            text = item.value,
            onClick = item.createOverlayClickCallback(onAssetIdClick)
        )
    }

/**
 * Creates a call-to-action button with click handling
 *
 * @param onAssetIdClick callback for item click events
 * @return CallToAction with button text and click action, or null if the asset is absent
 */
internal fun AdLoadCallbackWrapper.createCtaItem(
    onAssetIdClick: (Int?) -> Unit
): NativeSmallData.CallToAction? = valueAssets[8]?.let { item ->
    NativeSmallData.CallToAction(
        text = item.value,
        onClick = object : Function0<Unit> {
            // Unlike the other items, this click does not depend on clickData. It always reports
            // the item's asset ID.
            override fun invoke() {
                onAssetIdClick(item.assetId)
            }
        }
    )
}

/**
 * Reads the text asset at index 6, while createAdvertiserItem reads index 4. Both return a Title2.
 */
internal fun AdLoadCallbackWrapper.createTitleItem(
    onAssetClick: (Int?) -> Unit
): NativeSmallData.Title2? {
    return textAssets[6]?.let { item ->
        NativeSmallData.Title2(
            item.value,
            onClick = item.createOverlayClickCallback(onAssetClick)
        )
    }
}

/**
 * Creates a click callback that reports a click with a null asset ID
 *
 * @param onAssetIdClick delegate function for asset ID click events
 * @return Click callback lambda
 */
internal fun createNullClickCallback(onAssetIdClick: (Int?) -> Unit): (() -> Unit)? = object : () -> Unit {
    // Reports null instead of an asset ID, so the receiver cannot tie this click to any single
    // asset.
    override fun invoke() {
        onAssetIdClick(null)
    }
}

// Returns a callback reporting the item's asset ID, or null when the item has no click data
internal fun BannerController.createOverlayClickCallback(
    onAssetIdClick: (Int?) -> Unit
): (() -> Unit)? {
    val item = this
    // Without clickData the item gets a null callback. It does not fall back to reporting a null
    // asset ID.
    val clickCallback = if (item.clickData != null) object : () -> Unit {
        override fun invoke() {
            // assetId is read each time the click fires, not when the callback is created.
            onAssetIdClick.invoke(item.assetId)
        }
    } else null
    return clickCallback
}
