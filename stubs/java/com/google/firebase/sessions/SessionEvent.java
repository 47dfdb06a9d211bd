// Stand-in for Firebase Sessions' session event (com.google.firebase:firebase-sessions, not served).
package com.google.firebase.sessions;

public class SessionEvent {
}
