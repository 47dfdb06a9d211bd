/*
 * Load callback for an interstitial. On success it puts the ad into the owning adapter's b, keyed
 * by the placement id of the request held by the task.
 */
package valdatia;

import scarrequest.AdLoadListener;

public final class InterstitialLoadListener implements AdLoadListener {
  public final InterstitialLoadTask task;

  public InterstitialLoadListener(InterstitialLoadTask interstitialLoadTask) {
    this.task = interstitialLoadTask;
  }

  @Override
  public void onAdLoaded() {
    InterstitialLoadTask interstitialLoadTask = this.task;
    interstitialLoadTask.adapter.b.put(interstitialLoadTask.adRequest.getPlacementId(), interstitialLoadTask.interstitialAd);
  }
}
