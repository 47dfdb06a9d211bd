package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Chuyển tiếp callback load ads tới listener của app (nếu có).
 *
 * **type:** class (không phải lambda). **Parameterized:** `adManager`, `adLoadListener`.
 * **Callbacks `Unit`** — forward đầy đủ.
 */
class AdLoadForwarder2(
    private val adManager: AdsManager,
    private val adLoadListener: app.ads.AdLoadListener?
) : com.google.ik_sdk.listener.AdLoadListener {

    /**
     * With a null app listener, both failures and successes are dropped without notice.
     */
    override fun onAdLoadFail(error: IKAdError) {
        adLoadListener?.onAdLoadFail(error)
    }
    override fun onAdLoaded() {
        adLoadListener?.onAdLoaded()
    }
}
