/*
 * Immutable holder for the link handler and the event and beacon tracker creators. Each is passed
 * through Objects.requireNonNull when the holder is built.
 */
package video.vast;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

public final class VastTrackerConfig {
    public VastTrackerConfig(@NonNull LinkHandler linkHandler, @NonNull VastEventTrackerCreator eventTrackerCreator, @NonNull VastBeaconTrackerCreator beaconTrackerCreator) {
        this.linkHandler = Objects.requireNonNull(linkHandler);
        this.eventTrackerCreator = Objects.requireNonNull(eventTrackerCreator);
        this.beaconTrackerCreator = Objects.requireNonNull(beaconTrackerCreator);
        // initialized is final and assigned only here, after the three checks. Every instance that
        // finishes construction therefore holds true.
        this.initialized = true;
    }

    @NonNull
    public final VastBeaconTrackerCreator beaconTrackerCreator;
    @NonNull
    public final VastEventTrackerCreator eventTrackerCreator;
    @NonNull
    public final LinkHandler linkHandler;
    public final boolean initialized;
}
