// Stand-in for an InMobi SDK internal (obfuscated, not served). No InMobi ad or service runs here, so its outlined task bodies do nothing.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class rc {
    public static void a(rc target, byte[] value) {
    }

    public static void a(rc target, String value) {
    }

    public static void a(rc target, p1_2 value) {
    }

    public static void a(rc target, Xb value) {
    }

    public static void a(rc target, AdMetaInfo value) {
    }
}
