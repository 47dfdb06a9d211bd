// Stand-in for the Smaato SDK's VAST player model (not served): the event listener (c) and the
// beacons recorded (c(event)); nothing is sent.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.video.vast.model.VastBeaconEvent;
import java.util.EnumSet;
import java.util.concurrent.atomic.AtomicReference;

public final class VastVideoPlayerModel {
    public final AtomicReference<VastVideoPlayer.EventListener> c = new AtomicReference<>();
    public final EnumSet<VastBeaconEvent> beacons = EnumSet.noneOf(VastBeaconEvent.class);

    public void c(VastBeaconEvent event) {
        beacons.add(event);
    }
}
