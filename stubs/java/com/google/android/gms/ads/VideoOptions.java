// Stand-in for Google Mobile Ads' VideoOptions (not served).
package com.google.android.gms.ads;

/**
 * Holds only start-muted, unlike Google Mobile Ads' VideoOptions.
 */
public final class VideoOptions {
    public final boolean startMuted;

    private VideoOptions(Builder builder) {
        startMuted = builder.startMuted;
    }

    public static final class Builder {
        boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
