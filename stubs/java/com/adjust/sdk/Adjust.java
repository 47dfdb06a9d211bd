// Stand-in for the Adjust attribution SDK (com.adjust.sdk, not served): nothing reaches an Adjust server.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    /** Revenue, subscription and event reports, kept on the device in the order they were made. */
    public static final List<Object> tracked = new ArrayList<>();
    static boolean resumed;

    private Adjust() {}

    public static synchronized void trackAdRevenue(AdjustAdRevenue adRevenue) {
        tracked.add(adRevenue);
    }

    public static synchronized void trackPlayStoreSubscription(AdjustPlayStoreSubscription subscription) {
        tracked.add(subscription);
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        tracked.add(event);
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    /** The adid is assigned by Adjust's server, which is not here, so the listener is never called. */
    public static void getAdid(OnAdidReadListener listener) {}
}
