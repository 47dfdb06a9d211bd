// Stand-in for an InMobi SDK internal (obfuscated, not served). No InMobi ad or service runs here, so its outlined task bodies do nothing.
package com.inmobi.media;

public class n0_2 {
    public static void a(o0_2 target) {
    }
}
