// Stand-in for an Ogury SDK internal (obfuscated, not served). No Ogury ad runs here, so its outlined task bodies do nothing.
package com.ogury.ed.internal;

import kotlin.jvm.functions.Function1;

public class ib_2 {
    public static void a(ib_2 target, Function1<Object, ?> callback) {
    }
}
