// Stand-in for Firebase Sessions' event logger (not served): a encodes an event for sending. There is
// no Firebase backend here, so nothing is sent.
package com.google.firebase.sessions;

import java.nio.charset.StandardCharsets;

public class EventGDTLogger {
    public static byte[] a(EventGDTLogger logger, SessionEvent event) {
        return String.valueOf(event).getBytes(StandardCharsets.UTF_8);
    }
}
