// Stand-in for the IronSource (LevelPlay) mediation SDK's entry point (com.ironsource.mediationsdk, not served).
package com.ironsource.mediationsdk;

public final class IronSource {
    private static String userId;

    private IronSource() {}

    public static void setUserId(String id) {
        userId = id;
    }
}
