/*
 * Forwards an interstitial's video-completion callback to the wrapped listener, then reports a
 * video-completed event for the bid to BidEventTracker, stamped with the time read before
 * forwarding.
 */
package app.ads.bid

import android.view.View
import com.amazon.device.ads.DTBAdInterstitialListener
import com.amazon.device.ads.DTBAdVideoListener
import tracking.BidEventTracker
import builder.BidEventBuilder

class InterstitialBidWrapper(override var bidId: String?, override val listener: DTBAdInterstitialListener?) : NativeContainerSingletons(bidId, listener), DTBAdInterstitialListener {
    override fun onVideoCompleted(dtbAdInterstitial: View?) {
        val time = System.currentTimeMillis()
        // The cast throws ClassCastException unless the listener also implements
        // DTBAdVideoListener.
        if (listener != null) {
            (listener as DTBAdVideoListener).onVideoCompleted(dtbAdInterstitial)
        }
        BidEventTracker.adEvent(
            bidId, BidEventBuilder()
                .withBidId(bidId)
                .withVideoCompletedEvent(time)
        )
    }
}
