// Stand-in for Amazon Publisher Services' event severity (not served).
package com.amazon.aps.shared.analytics;

public enum APSEventSeverity {
    FATAL, ERROR, WARN, INFO
}
