// Stand-in for an Ogury SDK internal (obfuscated, not served). No Ogury ad runs here, so its outlined task bodies do nothing.
package com.ogury.ed.internal;

public class d8_2 {
    public static void a(d8_2 target) {
    }
}
