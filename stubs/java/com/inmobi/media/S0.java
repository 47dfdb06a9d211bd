// Stand-in for an InMobi SDK task listener (obfuscated, not served): it hands a task's result to the callback.
package com.inmobi.media;

import kotlin.jvm.functions.Function1;

public final class S0 {
    private S0() {}

    public static void a(Function1 callback, Object result) {
        callback.invoke(result);
    }
}
