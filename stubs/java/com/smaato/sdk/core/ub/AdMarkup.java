// Stand-in for the Smaato SDK's unified-bidding ad markup (not served).
package com.smaato.sdk.core.ub;

public final class AdMarkup {
    public final String markup;
    public final String adSpaceId;
    public final String sessionId;

    public AdMarkup(String markup, String adSpaceId, String sessionId) {
        this.markup = markup;
        this.adSpaceId = adSpaceId;
        this.sessionId = sessionId;
    }
}
