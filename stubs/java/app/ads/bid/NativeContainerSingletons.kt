// Stand-in for Amazon Publisher Services' bid listener base (not served): holds a bid's id and the
// app's listener, and hands each of the bid ad's events on to that listener.
package app.ads.bid

import android.view.View
import com.amazon.device.ads.DTBAdListener

abstract class NativeContainerSingletons(open var bidId: String?, open val listener: DTBAdListener?) : DTBAdListener {
    override fun onAdLoaded(view: View?) { listener?.onAdLoaded(view) }

    override fun onAdFailed(view: View?) { listener?.onAdFailed(view) }

    override fun onAdClicked(view: View?) { listener?.onAdClicked(view) }

    override fun onAdLeftApplication(view: View?) { listener?.onAdLeftApplication(view) }

    override fun onAdOpen(view: View?) { listener?.onAdOpen(view) }

    override fun onAdClosed(view: View?) { listener?.onAdClosed(view) }

    override fun onImpressionFired(view: View?) { listener?.onImpressionFired(view) }
}
