// Stand-in for the Smaato SDK's click-through callback of the VAST player presenter (not served); the
// fragments name it by its binary name and read its enclosing presenter (this$0).
package com.smaato.sdk.video.vast.vastplayer;

public final class VastVideoPlayerPresenter$b {
    public final VastVideoPlayerPresenter this$0;

    public VastVideoPlayerPresenter$b(VastVideoPlayerPresenter presenter) {
        this.this$0 = presenter;
    }
}
