// Stand-in for Amazon Publisher Services' event type (not served).
package com.amazon.aps.shared.analytics;

public enum APSEventType {
    EXCEPTION, LOG
}
