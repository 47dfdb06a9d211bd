// Stand-in for Amazon Publisher Services' analytics event logger (package renamed to "analytics", not
// served): events go to logcat, as no APS analytics server is here.
package analytics;

import android.util.Log;
import com.amazon.aps.shared.analytics.APSEventSeverity;
import com.amazon.aps.shared.analytics.APSEventType;

public final class EventLogger {
    private static final String TAG = "APSAnalytics";

    private EventLogger() {}

    public static void logEvent(APSEventSeverity severity, APSEventType type, String message, Exception e) {
        Log.println(severity == APSEventSeverity.INFO ? Log.INFO : Log.WARN, TAG, type + ": " + message
                + (e == null ? "" : "\n" + Log.getStackTraceString(e)));
    }

    public static void logEvent(APSEventSeverity severity, APSEventType type, String message) {
        logEvent(severity, type, message, null);
    }
}
