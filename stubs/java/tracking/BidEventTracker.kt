// Stand-in for Amazon Publisher Services' bid event tracker (not served): keeps each bid's events.
package tracking

import builder.BidEventBuilder

object BidEventTracker {
    private val events = HashMap<String?, MutableList<BidEventBuilder>>()

    @Synchronized
    fun adEvent(bidId: String?, event: BidEventBuilder) {
        events.getOrPut(bidId) { mutableListOf() }.add(event)
    }
}
