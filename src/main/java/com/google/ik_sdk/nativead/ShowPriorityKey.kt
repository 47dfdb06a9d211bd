/*
 * Yields a loaded ad's showPriority as a key, visible only in this file.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

private object ShowPriorityKey : (IKSdkBaseLoadedAd) -> Any? {
    override fun invoke(ad: IKSdkBaseLoadedAd) = ad.showPriority
}
