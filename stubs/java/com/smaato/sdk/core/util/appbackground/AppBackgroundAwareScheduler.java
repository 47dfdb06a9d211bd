// Stand-in for a Smaato SDK internal (not served). No Smaato ad runs here, so its outlined task does nothing.
package com.smaato.sdk.core.util.appbackground;

public class AppBackgroundAwareScheduler {
    public static void a(AppBackgroundAwareScheduler scheduler) {
    }
}
