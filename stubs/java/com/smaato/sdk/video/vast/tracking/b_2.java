// Stand-in for the Smaato SDK's VAST beacon tracker (obfuscated, not served): the trackings already sent (b).
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.model.Tracking;
import java.util.HashSet;
import java.util.Set;

public final class b_2 {
    public final Set<Tracking> b = new HashSet<>();
}
