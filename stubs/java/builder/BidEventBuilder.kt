// Stand-in for Amazon Publisher Services' bid event builder (not served): a bid's id and the time its
// video completed.
package builder

class BidEventBuilder {
    var bidId: String? = null
        private set
    var videoCompletedTime: Long? = null
        private set

    fun withBidId(bidId: String?) = apply { this.bidId = bidId }

    fun withVideoCompletedEvent(time: Long) = apply { videoCompletedTime = time }
}
