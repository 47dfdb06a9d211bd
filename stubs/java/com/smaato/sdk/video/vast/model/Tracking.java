// Stand-in for the Smaato SDK's VAST tracking entry (not served): an event and its url.
package com.smaato.sdk.video.vast.model;

public final class Tracking {
    public final String event;
    public final String url;

    public Tracking(String event, String url) {
        this.event = event;
        this.url = url;
    }
}
