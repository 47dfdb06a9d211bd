// Stand-in for the Smaato SDK's unified-bidding id (not served): the ad space and session it names.
package com.smaato.sdk.core.ub;

public final class UbId {
    public final String adSpaceId;
    public final String sessionId;

    public UbId(String adSpaceId, String sessionId) {
        this.adSpaceId = adSpaceId;
        this.sessionId = sessionId;
    }
}
