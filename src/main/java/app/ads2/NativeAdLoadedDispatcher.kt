/*
 * Implements the native-ad loaded callback by passing each loaded ad, together with the shared
 * holder, to one of four static handlers picked by the kind fixed at construction. Any kind other
 * than 0, 1 or 2 goes to the last handler.
 */
package app.ads2

import com.google.android.gms.ads.nativead.NativeAd
import com.google.ik_sdk.ads5.q0_2
import com.google.ik_sdk.ads5.u0_2
import com.google.ik_sdk.ads6.l0_2
import com.google.ik_sdk.ads6.t0_2
import kotlin.jvm.internal.Ref

/**
 * Hands a loaded native ad to the handler selected by [kind], together with [adHolder].
 */
class NativeAdLoadedDispatcher(
    val kind: Int,
    val adHolder: Ref.ObjectRef<*>,
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        when (kind) {
            0 -> q0_2.a(
                adHolder,
                nativeAd,
            )

            1 -> u0_2.a(
                adHolder,
                nativeAd,
            )

            2 -> l0_2.a(
                adHolder,
                nativeAd,
            )

            else -> t0_2.a(
                adHolder,
                nativeAd,
            )
        }
    }
}
