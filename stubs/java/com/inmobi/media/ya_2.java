// Stand-in for an InMobi SDK internal (obfuscated, not served). No InMobi ad or service runs here, so its outlined task bodies do nothing.
package com.inmobi.media;

public class ya_2 {
    public static void a(ya_2 target, String value) {
    }
}
