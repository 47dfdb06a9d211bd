// Stand-in for the Smaato SDK's VAST beacon-tracker factory (not served); nothing is tracked here.
package com.smaato.sdk.video.vast.tracking;

public final class VastBeaconTrackerCreator {
}
