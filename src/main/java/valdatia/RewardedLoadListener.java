/*
 * Load callback for a rewarded ad. On success it puts the ad into the adapter's b under the
 * request's placement id.
 */
package valdatia;

import scarrequest.AdLoadListener;

public final class RewardedLoadListener implements AdLoadListener {
  public final RewardedLoadTask task;

  public RewardedLoadListener(RewardedLoadTask rewardedLoadTask) {
    this.task = rewardedLoadTask;
  }

  @Override
  public void onAdLoaded() {
    RewardedLoadTask rewardedLoadTask = this.task;
    rewardedLoadTask.adapter.b.put(rewardedLoadTask.adRequest.getPlacementId(), rewardedLoadTask.rewardedAd);
  }
}
