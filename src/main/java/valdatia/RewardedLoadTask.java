/*
 * Runnable built by ValdaTiaAdapter.loadRewardedAd and handed to k_2.runOnUiThread. It starts the
 * rewarded load with a listener that holds this task, so that listener can reach the adapter, ad
 * and request.
 */
package valdatia;

import scarads.RewardedAd2;
import scarrequest.AdRequest2;

public final class RewardedLoadTask implements Runnable {
  public final ValdaTiaAdapter adapter;
  public final RewardedAd2 rewardedAd;
  public final AdRequest2 adRequest;

  public RewardedLoadTask(ValdaTiaAdapter valdaTiaAdapter, RewardedAd2 rewardedAd, AdRequest2 adRequest) {
    this.adapter = valdaTiaAdapter;
    this.rewardedAd = rewardedAd;
    this.adRequest = adRequest;
  }

  @Override
  public void run() {
    RewardedLoadListener rewardedLoadListener = new RewardedLoadListener(this);
    this.rewardedAd.loadAd(rewardedLoadListener);
  }
}
