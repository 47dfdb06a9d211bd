// Stand-in for the Smaato SDK's MRAID JavaScript bridge (not served): the MRAID calls that carry a url
// (open, expand, playVideo) reach the handler as (method name, url).
package com.smaato.sdk.richmedia.mraid.bridge;

import com.smaato.sdk.core.util.fi.BiConsumer;

public final class MraidJsMethods {
    private MraidJsMethods() {}

    public static void c(String url, BiConsumer handler) {
        handler.accept("open", url);
    }

    public static void f(String url, BiConsumer handler) {
        handler.accept("expand", url);
    }

    public static void g(String url, BiConsumer handler) {
        handler.accept("playVideo", url);
    }
}
