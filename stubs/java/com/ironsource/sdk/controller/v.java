// Stand-in for an IronSource SDK controller (obfuscated, not served). No IronSource ad runs here, so
// its outlined task bodies do nothing.
package com.ironsource.sdk.controller;

public class v {
    public static void i(v target, String value) {
    }

    public static class r_2 {
        public static void a(r_2 target, String value) {
        }
    }
}
