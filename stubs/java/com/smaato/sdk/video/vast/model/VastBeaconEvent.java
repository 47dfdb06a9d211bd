// Stand-in for the Smaato SDK's VAST beacon events (not served).
package com.smaato.sdk.video.vast.model;

public enum VastBeaconEvent {
    SMAATO_VIEWABLE_IMPRESSION
}
