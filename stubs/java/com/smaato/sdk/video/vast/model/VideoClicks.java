// Stand-in for the Smaato SDK's VAST video clicks (not served): the click-through target.
package com.smaato.sdk.video.vast.model;

public final class VideoClicks {
    public final ClickThrough clickThrough;

    public VideoClicks(ClickThrough clickThrough) {
        this.clickThrough = clickThrough;
    }

    public static final class ClickThrough {
        public final String uri;

        public ClickThrough(String uri) {
            this.uri = uri;
        }
    }
}
