// Stand-in for an InMobi SDK internal (obfuscated, not served). No InMobi ad or service runs here, so its outlined task bodies do nothing.
package com.inmobi.media;

import java.util.List;

public class u2_2 {
    public static void a(List<?> items) {
    }
}
