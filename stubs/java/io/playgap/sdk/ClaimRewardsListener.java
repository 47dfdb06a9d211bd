// Stand-in for the Playgap SDK's reward claim listener (not served).
package io.playgap.sdk;

import java.util.List;

public interface ClaimRewardsListener {
    void onRewardScreenShown();

    void onUserClaimedRewards(List<?> rewards);

    void onRewardScreenClosed();

    void onRewardScreenFailed(ClaimRewardError error);
}
