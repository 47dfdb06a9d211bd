/*
 * Maps the asset found at 1 to a small-template icon whose overlay click reports through the given
 * asset-id callback.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeSmallData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.AdLoadCallbackWrapper

internal fun AdLoadCallbackWrapper.mapMediumImageAsset(
    onAssetIdClick: (Int) -> Unit
): NativeSmallData.Icon? {
    // A null lookup yields null, which the medium image provider treats as a missing required
    // asset.
    val asset = assetList[1]
    return asset?.let { NativeSmallData.Icon(it.uri, createOverlayClickCallback(it, onAssetIdClick)) }
}
