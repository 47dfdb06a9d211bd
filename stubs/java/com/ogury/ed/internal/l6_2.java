// Stand-in for an Ogury SDK internal (obfuscated, not served). No Ogury ad runs here, so its outlined task bodies do nothing.
package com.ogury.ed.internal;

public class l6_2 {
    public static void a(l6_2 target) {
    }

    public static void a(String value, l6_2 target) {
    }
}
