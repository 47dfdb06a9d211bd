/*
 * Passes a banner bid id and listener to NativeContainerSingletons, adding no members.
 */
package app.ads.bid

import com.amazon.device.ads.DTBAdBannerListener

class BannerBidWrapper(override var bidId: String?, override val listener: DTBAdBannerListener?) :
    NativeContainerSingletons(bidId, listener),
    DTBAdBannerListener {
}
