// Stand-in for an InMobi SDK internal (obfuscated, not served). No InMobi ad or service runs here, so its outlined task bodies do nothing.
package com.inmobi.media;

public class w5_2 {
    public static void a(w5_2 target, s0_2 value) {
    }
}
