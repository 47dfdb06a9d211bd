// Stand-in for Unity Ads' SCAR interstitial ad (package renamed to "scarads", not served): loads a Google
// Mobile Ads InterstitialAd for the request's ad unit.
package scarads;

import android.content.Context;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.g_2;
import com.unity3d.scar.adapter.common.l_2;
import scarloader.AdLoaderWrapper;
import scarrequest.AdLoadListener;
import scarrequest.AdRequest2;

public final class InterstitialAd2 {
    private final Context context;
    private final AdLoaderWrapper adLoader;
    private final AdRequest2 request;
    private final c_2<l_2> errorHandler;
    private final g_2 listener;
    /**
     * The loaded ad is kept here, but this stub has no show method, unlike the SCAR interstitial
     * it imitates, which shows the loaded ad on an activity.
     */
    private InterstitialAd ad;

    public InterstitialAd2(Context context, AdLoaderWrapper adLoader, AdRequest2 request, c_2<l_2> errorHandler, g_2 listener) {
        this.context = context;
        this.adLoader = adLoader;
        this.request = request;
        this.errorHandler = errorHandler;
        this.listener = listener;
    }

    public void loadAd(AdLoadListener loadListener) {
        InterstitialAd.load(context, request.getAdUnitId(), adLoader.buildAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loaded) {
                ad = loaded;
                if (loadListener != null) loadListener.onAdLoaded();
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                listener.onAdFailedToLoad(error.getCode(), error.getMessage());
                errorHandler.handleError(new l_2(error.getCode(), error.getMessage()));
            }
        });
    }
}
