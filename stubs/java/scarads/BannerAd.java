// Stand-in for Unity Ads' SCAR banner (package renamed to "scarads", not served): loads a Google Mobile
// Ads banner into the given layout.
package scarads;

import android.content.Context;
import android.widget.RelativeLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.f_2;
import com.unity3d.scar.adapter.common.l_2;
import scarloader.AdLoaderWrapper;
import scarrequest.AdLoadListener;
import scarrequest.AdRequest2;

public final class BannerAd {
    private final AdView adView;
    private final AdLoaderWrapper adLoader;

    public BannerAd(Context context, RelativeLayout layout, AdLoaderWrapper adLoader, AdRequest2 request,
                    int width, int height, c_2<l_2> errorHandler, f_2 listener) {
        this.adLoader = adLoader;
        adView = new AdView(context);
        adView.setAdSize(new AdSize(width, height));
        adView.setAdUnitId(request.getAdUnitId());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                listener.onAdFailedToLoad(error.getCode(), error.getMessage());
                errorHandler.handleError(new l_2(error.getCode(), error.getMessage()));
            }
        });
        layout.addView(adView);
    }

    public void loadAd(AdLoadListener loadListener) {
        adView.loadAd(adLoader.buildAdRequest());
    }
}
