// Stand-in for the Smaato SDK's VAST error tracker (not served): it keeps the error codes tracked; nothing is sent.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import java.util.ArrayList;
import java.util.List;

public final class VastErrorTracker {
    public final List<Integer> tracked = new ArrayList<>();

    public void track(PlayerState state) {
        tracked.add(state.errorCode);
    }
}
