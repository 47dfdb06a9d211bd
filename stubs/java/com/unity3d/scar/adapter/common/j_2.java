// Stand-in for Unity Ads' SCAR adapter base (renamed j_2, not served): the signal collector, the loaded
// ads by placement id, and the error handler, with the three loads an adapter implements.
package com.unity3d.scar.adapter.common;

import android.content.Context;
import android.widget.RelativeLayout;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import scarbinding.AdLoaderBinding;
import scarrequest.AdRequest2;

public abstract class j_2 {
    public AdLoaderBinding a;
    public final Map<String, Object> b = new ConcurrentHashMap<>();
    public final c_2<l_2> d;

    protected j_2(c_2<l_2> errorHandler) {
        d = errorHandler;
    }

    public abstract void loadBannerAd(Context context, RelativeLayout bannerView, AdRequest2 adRequest, int width, int height, f_2 listener);

    public abstract void loadInterstitialAd(Context context, AdRequest2 adRequest, g_2 listener);

    public abstract void loadRewardedAd(Context context, AdRequest2 adRequest, h_2 listener);
}
