// Stand-in for the Smaato SDK's background-aware handler (not served). The app counts as in the
// foreground, so a task runs at once and there is never a paused task to resume.
package com.smaato.sdk.core.appbgdetection;

public class AppBackgroundAwareHandler {
    public static void a(AppBackgroundAwareHandler handler, Runnable task) {
        if (task != null) task.run();
    }

    public static void b(AppBackgroundAwareHandler handler) {
    }
}
