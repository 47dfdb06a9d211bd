// Stand-in for the Smaato SDK's VAST event tracker (not served): a tracking is due until it has been sent.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.model.Tracking;
import java.util.HashSet;
import java.util.Set;

public final class VastEventTracker {
    public final Set<Tracking> sent = new HashSet<>();

    public static boolean c(VastEventTracker tracker, Tracking tracking) {
        return !tracker.sent.contains(tracking);
    }
}
