// Stand-in for the Smaato SDK's unified-bidding cache (not served): the match of a cached markup to an id.
package com.smaato.sdk.core.ub;

import java.util.Objects;

public final class UbCache {
    private UbCache() {}

    public static boolean b(UbId id, AdMarkup markup) {
        return Objects.equals(id.adSpaceId, markup.adSpaceId) && Objects.equals(id.sessionId, markup.sessionId);
    }
}
