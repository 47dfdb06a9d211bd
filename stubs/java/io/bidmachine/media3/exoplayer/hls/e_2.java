// Stand-in for a BidMachine SDK helper (obfuscated, in its shaded media3 package, not served): the
// AdServices extension version of the device (API 30 and up; 0 where the release has none).
package io.bidmachine.media3.exoplayer.hls;

import android.os.ext.SdkExtensions;

public final class e_2 {
    private static final int AD_SERVICES = 1000000;

    private e_2() {}

    public static int a() {
        try {
            return SdkExtensions.getExtensionVersion(AD_SERVICES);
        } catch (IllegalArgumentException unknownOnThisRelease) {
            return 0;
        }
    }
}
