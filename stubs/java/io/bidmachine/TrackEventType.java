// Stand-in for the BidMachine SDK's tracking event types (not served).
package io.bidmachine;

public enum TrackEventType {
    Impression,
    Click;
}
