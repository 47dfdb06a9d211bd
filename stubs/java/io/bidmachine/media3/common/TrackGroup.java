// Stand-in for the track group of the media3 copy shaded into the BidMachine SDK (not served).
package io.bidmachine.media3.common;

public final class TrackGroup {
}
