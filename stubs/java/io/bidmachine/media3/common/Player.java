// Stand-in for the player type of the media3 copy shaded into the BidMachine SDK (not served).
package io.bidmachine.media3.common;

public interface Player {
}
