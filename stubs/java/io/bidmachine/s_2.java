// Stand-in for a BidMachine SDK helper (obfuscated, not served): the lazy read of an event type's key.
package io.bidmachine;

public final class s_2 {
    private s_2() {}

    public static Object b(TrackEventType type) {
        return type.name();
    }
}
