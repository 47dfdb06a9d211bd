package attribution

import com.adjust.sdk.AdjustAttribution

/** The app's listener for a change of the install attribution (kept by SdkLifecycleManager). */
fun interface OnAttributionChangedListener {
    fun onAttributionChanged(attribution: AdjustAttribution?)
}
