package adobject

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

/**
 * A ready ad handed to the app or to a widget: the network's loaded ad ([adObject], an
 * IKSdkBaseLoadedAd), its priorities, and the format it was loaded for.
 */
class AdObjectHolder(
    val adObject: Any?,
    val adPriority: SDKAdPriorityDto? = null,
    val adFormat: String = "",
) {
    /** [adObject] as the Ad Manager native show (ads6.ShowNativeWidgetAdCoroutine) reads it. */
    @JvmName("heldAdObject")
    fun getAdObject(): Any? = adObject
}

typealias NativeAdResult = AdObjectHolder
