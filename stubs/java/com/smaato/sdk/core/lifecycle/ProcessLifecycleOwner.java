// Stand-in for a Smaato SDK internal (not served). No Smaato ad runs here, so its outlined task does nothing.
package com.smaato.sdk.core.lifecycle;

public class ProcessLifecycleOwner {
    public static void a(ProcessLifecycleOwner owner) {
    }
}
