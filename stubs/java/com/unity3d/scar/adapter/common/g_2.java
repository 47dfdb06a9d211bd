// Stand-in for Unity Ads' SCAR interstitial ad listener wrapper (renamed g_2, not served).
package com.unity3d.scar.adapter.common;

public interface g_2 {
    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);
}
