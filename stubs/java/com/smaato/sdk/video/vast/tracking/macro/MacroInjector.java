// Stand-in for the Smaato SDK's VAST macro injector (not served): one step of filling a url's
// [MACRO] placeholders, the macro's value url-encoded.
package com.smaato.sdk.video.vast.tracking.macro;

import android.net.Uri;
import java.util.Map;

public final class MacroInjector {
    public static String a(MacroInjector injector, Map.Entry<?, ?> macro, String url) {
        return url.replace("[" + macro.getKey() + "]", Uri.encode(String.valueOf(macro.getValue())));
    }
}
