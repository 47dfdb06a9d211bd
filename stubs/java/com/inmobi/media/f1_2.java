// Stand-in for an InMobi SDK internal (obfuscated, not served). No InMobi ad or service runs here, so its outlined task bodies do nothing.
package com.inmobi.media;

public class f1_2 {
    public static void b(k_2 target) {
    }

    public static void b(String value) {
    }
}
