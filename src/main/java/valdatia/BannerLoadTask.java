/*
 * Runnable that starts loading its banner ad by calling loadAd with a null argument.
 */
package valdatia;

import scarads.BannerAd;

public final class BannerLoadTask implements Runnable {
  public final BannerAd bannerAd;

  public BannerLoadTask(BannerAd bannerAd) {
    this.bannerAd = bannerAd;
  }

  @Override
  public void run() {
    this.bannerAd.loadAd(null);
  }
}
