/*
 * Builds one AdLoaderWrapper from a config string and creates banner, interstitial and rewarded
 * ads on top of it. Each load method constructs the ad object at once and then hands a task to
 * k_2.runOnUiThread to start the load. Once loaded, interstitial and rewarded ads are stored in b
 * by placement id; banners are not.
 */
package valdatia;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.f_2;
import com.unity3d.scar.adapter.common.g_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.j_2;
import com.unity3d.scar.adapter.common.k_2;
import com.unity3d.scar.adapter.common.l_2;

import scarads.BannerAd;
import scarads.InterstitialAd2;
import scarads.RewardedAd2;
import scarbinding.AdLoaderBinding;
import scarconfig.AdConfig2;
import scarloader.AdLoaderWrapper;
import scarrequest.AdRequest2;

public final class ValdaTiaAdapter extends j_2 {
  /**
   * One wrapper, built from the constructor's config string, shared by every ad this adapter
   * creates.
   */
  public final AdLoaderWrapper adLoader;

  public ValdaTiaAdapter(c_2<l_2> handler, String str) {
    super(handler);
    AdConfig2 adConfig = new AdConfig2(str);
    this.adLoader = new AdLoaderWrapper(adConfig);
    // Assigned after adLoader because the binding is built from that wrapper.
    this.a = new AdLoaderBinding(this.adLoader);
  }

  @Override
  public void loadBannerAd(Context context, RelativeLayout relativeLayout, AdRequest2 adRequest, int i, int i2, f_2 listener) {
    BannerAd bannerAd = new BannerAd(context, relativeLayout, this.adLoader, adRequest, i, i2, this.d, listener);
    // The ad object is built on the calling thread; only its loadAd call runs inside the task
    // given to k_2.runOnUiThread.
    k_2.runOnUiThread(new BannerLoadTask(bannerAd));
  }

  @Override
  public void loadInterstitialAd(Context context, AdRequest2 adRequest, g_2 listener) {
    InterstitialAd2 interstitialAd = new InterstitialAd2(context, this.adLoader, adRequest, this.d, listener);
    k_2.runOnUiThread(new InterstitialLoadTask(this, interstitialAd, adRequest));
  }

  @Override
  public void loadRewardedAd(Context context, AdRequest2 adRequest, h_2 listener) {
    RewardedAd2 rewardedAd = new RewardedAd2(context, this.adLoader, adRequest, this.d, listener);
    k_2.runOnUiThread(new RewardedLoadTask(this, rewardedAd, adRequest));
  }
}
