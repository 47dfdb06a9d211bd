// Stand-in for the Fyber FairBid SDK's start listener (not served).
package com.fyber.fairbid.ads;

public interface FairBidListener {
    void mediationStarted();

    void mediationFailedToStart(String errorMessage, int errorCode);
}
