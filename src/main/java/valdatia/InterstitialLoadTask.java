/*
 * Runnable built by ValdaTiaAdapter.loadInterstitialAd and handed to k_2.runOnUiThread. It starts
 * the interstitial load with a listener that points back to this task, so the listener can read
 * the adapter, ad and request kept here.
 */
package valdatia;

import scarads.InterstitialAd2;
import scarrequest.AdRequest2;

public final class InterstitialLoadTask implements Runnable {
  public final ValdaTiaAdapter adapter;
  public final InterstitialAd2 interstitialAd;
  public final AdRequest2 adRequest;

  public InterstitialLoadTask(ValdaTiaAdapter valdaTiaAdapter, InterstitialAd2 interstitialAd, AdRequest2 adRequest) {
    this.adapter = valdaTiaAdapter;
    this.interstitialAd = interstitialAd;
    this.adRequest = adRequest;
  }

  @Override
  public void run() {
    InterstitialLoadListener interstitialLoadListener = new InterstitialLoadListener(this);
    this.interstitialAd.loadAd(interstitialLoadListener);
  }
}
