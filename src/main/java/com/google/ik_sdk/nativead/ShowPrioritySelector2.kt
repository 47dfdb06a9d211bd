/*
 * Returns a loaded ad's showPriority as a nullable Comparable, the form a sort-by selector
 * expects.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal object ShowPrioritySelector2 : Function1<IKSdkBaseLoadedAd, Comparable<*>?> {
    override fun invoke(it: IKSdkBaseLoadedAd): Comparable<*>? {
        return it.showPriority
    }

}
