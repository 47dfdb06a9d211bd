/*
 * Turns a native load outcome into a LoadSession report. onResult stores the ad built by
 * createLoadedAd in adRef, where CoreAdListener2 reads it for clicks and impressions, and then
 * calls onLoaded, while onError calls onLoadFailed. Both clear callbackRef, so the session hears
 * at most one outcome and AdManagerNetwork skips onTimeout when the load has already finished.
 */
package com.google.ik_sdk.ads6

import com.google.android.gms.ads.nativead.NativeAd
import com.google.ik_sdk.listener.AdErrorCallback
import com.google.ik_sdk.loader.LoadSession
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class NativeLoadCallback(
    private val adRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val network: AdManagerNetwork,
    private val position: Int,
    private val adUnit: IKAdUnitDto,
    private val callbackRef: Ref.ObjectRef<LoadSession?>,
    private val scope: CoroutineScope,
    private val tag: String,
) : AdErrorCallback<Any> {

    override fun onResult(result: Any?) {
        // A result that is not a NativeAd reaches createLoadedAd as null.
        this.adRef.element = this.network.createLoadedAd(result as? NativeAd, this.adUnit)
        val session = this.callbackRef.element
        if (session != null) {
            session.onLoaded(this.network, this.scope, this.adRef.element, this.tag, null)
        }
        this.callbackRef.element = null
    }

    override fun onError(error: IKAdError) {
        val session = this.callbackRef.element
        if (session != null) {
            session.onLoadFailed(this.network, error, this.tag)
        }
        this.callbackRef.element = null
    }
}
