// Stand-in for Google Mobile Ads' VideoController (not served): the stand-in's native ads carry no video.
package com.google.android.gms.ads;

/**
 * Never has video content and offers no play or pause, unlike Google Mobile Ads; only mute reaches
 * the callbacks.
 */
public final class VideoController {
    private VideoLifecycleCallbacks callbacks;
    private boolean muted = true;

    public boolean hasVideoContent() {
        return false;
    }

    public void mute(boolean mute) {
        if (muted == mute) return;
        muted = mute;
        if (callbacks != null) callbacks.onVideoMute(mute);
    }

    public boolean isMuted() {
        return muted;
    }

    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        return callbacks;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoStart() {}

        public void onVideoPlay() {}

        public void onVideoPause() {}

        public void onVideoEnd() {}

        public void onVideoMute(boolean muted) {}
    }
}
