// Stand-in for an InMobi SDK internal (obfuscated, not served). No InMobi ad or service runs here, so its outlined task bodies do nothing.
package com.inmobi.media;

public class s1_2 {
    public static void a(s1_2 target) {
    }
}
