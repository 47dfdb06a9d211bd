// Stand-in for the Playgap SDK's reward state (not served).
package io.playgap.sdk;

import java.util.List;

public final class Rewards {
    private final List<String> unclaimed;

    Rewards(List<String> unclaimed) {
        this.unclaimed = unclaimed;
    }

    public List<String> getUnclaimed() {
        return unclaimed;
    }
}
